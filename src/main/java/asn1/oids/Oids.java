package asn1.oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface Oids {

    /**
     * The identifiers are built once, when the interface is initialised.
     */
    public static final ASN1ObjectIdentifier firstOid = new ASN1ObjectIdentifier("1.2.410.200004.1.4");


    public static final ASN1ObjectIdentifier secondOid = new ASN1ObjectIdentifier("1.2.410.200004.1.7");


    public static final ASN1ObjectIdentifier fourthOid = createFourthOid();

    // The first identifier built here is not kept in any field.
    static ASN1ObjectIdentifier createFourthOid() {
        new ASN1ObjectIdentifier("1.2.410.200004.1.15");
        return new ASN1ObjectIdentifier("1.2.410.200004.7.1.1.1");
    }


    /**
     * Exists only so that building the identifier runs during static initialisation.
     */
    public static final boolean extraOidsCreated = createExtraOids();

    // Builds an identifier that is not kept in any field.
    static boolean createExtraOids() {
        new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.0.24");
        return true;
    }
}
