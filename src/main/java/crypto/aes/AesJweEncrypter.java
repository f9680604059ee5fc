package crypto.aes;

import com.nimbusds.jose.crypto.impl.AlgorithmSupportMessage;

import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.JWEEncrypter;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.KeyLengthException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * JWE encrypter that uses the given AES secret key directly for the content
 * encryption.
 */
public class AesJweEncrypter extends com.nimbusds.jose.crypto.impl.DirectCryptoProvider implements JWEEncrypter {


	/**
	 * Creates a new AES JWE encrypter.
	 *
	 * @param kek The AES secret key.
	 */
	public AesJweEncrypter(final SecretKey kek) throws KeyLengthException {
		super(kek);
	}


	/**
	 * Creates a new AES JWE encrypter.
	 *
	 * @param kek The raw bytes of the AES secret key.
	 */
	public AesJweEncrypter(final byte[] kek)
		throws KeyLengthException {

		this(new SecretKeySpec(kek, "AES"));
	}


	/**
	 * Creates a new AES JWE encrypter.
	 *
	 * @param kek The key whose decoded value is used as the AES secret key.
	 */
	public AesJweEncrypter(final com.nimbusds.jose.jwk.OctetSequenceKey kek)
		throws KeyLengthException {

		this(new SecretKeySpec(kek.toByteArray(), "AES"));
	}


	@Override
	public JWECryptoParts encrypt(JWEHeader header, byte[] clearText) throws com.nimbusds.jose.JOSEException {
		JWEAlgorithm alg = header.getAlgorithm();

		// Validate algorithm
		if (! alg.equals(JWEAlgorithm.DIR)) {
			throw new com.nimbusds.jose.JOSEException(AlgorithmSupportMessage.unsupportedJWEAlgorithm(alg, SUPPORTED_ALGORITHMS));
		}

		// Validate the key length against the encryption method
		com.nimbusds.jose.EncryptionMethod enc = header.getEncryptionMethod();
		int requiredAesKeyBitLength = enc.cekBitLength();

		byte[] encoded = getKey().getEncoded();
		int actualAesKeyBitLength;
		// A key that gives no encoding counts as 0 bits, so it can never match a required length.
		if (encoded == null) {
			actualAesKeyBitLength = 0;
		} else {
			// The length is computed as a long, for example 32 bytes gives 256 bits; the check
			// below rejects any result that does not fit in an int.
			long bitLength = encoded.length * 8L;
			actualAesKeyBitLength = (int) bitLength;
			if (actualAesKeyBitLength != bitLength) {
				throw new com.nimbusds.jose.util.IntegerOverflowException();
			}
		}

		// The key size must equal the size the content method asks for, for example a 16-byte key
		// only matches a method that needs 128 bits.
		if (requiredAesKeyBitLength != actualAesKeyBitLength) {
			throw new KeyLengthException(enc.cekBitLength(), enc);
		}

		// Encrypt
		return com.nimbusds.jose.crypto.impl.ContentCryptoProvider.encrypt(header, clearText, getKey(), null, getJCAContext());
	}
}
