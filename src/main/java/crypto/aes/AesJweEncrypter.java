package crypto.aes;

import c20.w_2;

import gu.h_2;
import gu.i_2;
import gu.j_2;
import gu.k_2;
import gu.s_2;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * JWE encrypter that uses the given AES secret key directly for the content
 * encryption.
 */
public class AesJweEncrypter extends ju.f_2 implements j_2 {


	/**
	 * Creates a new AES JWE encrypter.
	 *
	 * @param kek The AES secret key.
	 */
	public AesJweEncrypter(final SecretKey kek) throws s_2 {
		super(kek);
	}


	/**
	 * Creates a new AES JWE encrypter.
	 *
	 * @param kek The raw bytes of the AES secret key.
	 */
	public AesJweEncrypter(final byte[] kek)
		throws s_2 {

		this(new SecretKeySpec(kek, "AES"));
	}


	/**
	 * Creates a new AES JWE encrypter.
	 *
	 * @param kek The key whose decoded value is used as the AES secret key.
	 */
	public AesJweEncrypter(final lu.j_2 kek)
		throws s_2 {

		this(new SecretKeySpec(kek.E1.a(), "AES"));
	}


	@Override
	public i_2 encrypt(k_2 header, byte[] clearText) throws gu.e_2 {
		h_2 alg = (h_2) header.c;

		// Validate algorithm
		if (! alg.equals(h_2.D1)) {
			throw new gu.e_2(w_2.L(alg, ju.f_2.SUPPORTED_ALGORITHMS));
		}

		// Validate the key length against the encryption method
		gu.d_2 enc = header.H1;
		int requiredAesKeyBitLength = enc.q;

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
				throw new tu.c_2();
			}
		}

		// The key size must equal the size the content method asks for, for example a 16-byte key
		// only matches a method that needs 128 bits.
		if (requiredAesKeyBitLength != actualAesKeyBitLength) {
			throw new s_2(enc.q, enc);
		}

		// Encrypt
		return ju.e_2.b(header, clearText, getKey(), null, getJCAContext_2());
	}
}
