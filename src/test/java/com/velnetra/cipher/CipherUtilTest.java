/*
 * Checks CipherUtil's digests and AES helpers against known vectors, and StringEncryption's key
 * handover in Base64. The hex key is shared by the byte and string forms of the AES calls.
 */
package com.velnetra.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CipherUtilTest {
	private static final String KEY = "000102030405060708090a0b0c0d0e0f";

	@Test
	public void hashes() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", CipherUtil.md5("abc"));
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", CipherUtil.sha256("abc"));
		// An unknown digest name gives an empty string rather than an exception.
		assertEquals("", CipherUtil.hash("abc", "NO-SUCH-DIGEST"));
	}

	@Test
	public void aesWithHexKey() {
		// FIPS-197 appendix C.1: AES-128 of 00112233..ff under the key 00010203..0f
		byte[] block = StringEncryption.hexToByte("00112233445566778899aabbccddeeff");
		byte[] encrypted = CipherUtil.aesEncode(block, KEY);
		// Only the first 16 bytes of the output are held to the vector.
		assertArrayEquals(StringEncryption.hexToByte("69c4e0d86a7b0430d8cdb78070b4c55a"), java.util.Arrays.copyOf(encrypted, 16));
		assertArrayEquals(block, CipherUtil.aesDecode(encrypted, StringEncryption.hexToByte(KEY)));

		String text = CipherUtil.aesEncode("a secret message", KEY);
		assertNotEquals("a secret message", text);
		assertEquals("a secret message", CipherUtil.aesDecode(text, KEY));
		// Decoding under another 16-byte key answers null, and a 2-byte hex key makes encoding
		// answer null.
		assertNull(CipherUtil.aesDecode(text, "ffffffffffffffffffffffffffffffff"));
		assertNull("a key of the wrong size", CipherUtil.aesEncode("text", "0011"));
	}

	@Test
	public void stringEncryptionWithBase64Key() throws Exception {
		StringEncryption enc = new StringEncryption();
		enc.makeKey();
		String encrypted = enc.encrypt("plain text");
		StringEncryption dec = new StringEncryption();
		// The second instance gets the first one's key as Base64, so text encrypted by one must
		// decrypt by the other.
		dec.setAesKey(org.apache.commons.codec.binary.Base64.encodeBase64String(enc.getAesKey()));
		// The ciphertext's plus signs are turned into spaces before decrypting, and decrypt must
		// still recover the text.
		assertEquals("plain text", dec.decrypt(encrypted.replace('+', ' ')));
		// An empty hex string gives null.
		assertNull(StringEncryption.hexToByte(""));
	}
}
