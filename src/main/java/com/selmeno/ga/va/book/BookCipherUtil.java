/*
 * Splits a byte array into head, middle and tail, encrypts only the head and tail with AES under a
 * key derived from a string, and packs them behind a fixed header; decodeBook reverses this. The
 * layout is 10 label bytes, a size-type byte, the big-endian encrypted-tail length, then the
 * big-endian sum of the encrypted-tail and middle lengths. These are followed by the encrypted
 * tail, the encrypted head and the plain middle. enc and dec apply the same key derivation to a
 * whole array, and every method returns null when an exception is thrown.
 */
package com.selmeno.ga.va.book;

import com.velnetra.cipher.CipherUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Arrays;

public class BookCipherUtil
{
	public static byte[] encodeBook(byte[] book,String key) {

		try {
			int marginSize=20;
			int headTail = 100;
			String headType = "N";
			// Inputs under 201 bytes use a 20-byte head and tail and type S. For example, 500
			// bytes give a 100-byte head, a 300-byte middle and a 100-byte tail. Inputs under 40
			// bytes make copyOfRange throw, so the method returns null.
			if (book.length<(marginSize*10+1)) {
				headTail = 20;
				headType = "S";
			}
			byte[] head = Arrays.copyOfRange(book, 0, headTail);
			byte[] middle = Arrays.copyOfRange(book, headTail, book.length-headTail);
			byte[] tail = Arrays.copyOfRange(book, book.length-headTail, book.length);

			// encode head and tail
			byte[] encodingKey   = ("Ekk" + key + "orr").getBytes();
			// The key is the first 16 bytes of the SHA-1 digest of the wrapped key string, which
			// makes an AES-128 key.
			byte[] secretKey     = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(encodingKey), 16);
			byte[] encodedHead   = CipherUtil.aesEncode(head,secretKey);
			byte[] encodedTail   = CipherUtil.aesEncode(tail,secretKey);

			// header
			byte[] label = new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0x00, 0x10, 'J', 'F', 'I', 'F', 'X' };

			// assemble book
			ByteArrayOutputStream memoryStream = new ByteArrayOutputStream();

			// Only the first 10 label bytes are written; the type byte fills the eleventh
			// position.
			memoryStream.write(label,0,10);
			memoryStream.write(headType.getBytes()[0]);
			memoryStream.write(intToByte(encodedTail.length));
			memoryStream.write(intToByte(encodedTail.length+middle.length));
			memoryStream.write(encodedTail);
			memoryStream.write(encodedHead);
			memoryStream.write(middle);

			return memoryStream.toByteArray();

		} catch (Exception e) {
			return null;
		}

	}

	public static byte[] enc(byte[] text,String key) {
		try {
			byte[] encodingKey  = ("Ekk" + key + "orr").getBytes();
			byte[] secretKey    = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(encodingKey), 16);
			return CipherUtil.aesEncode(text,secretKey);
		} catch (Exception e) {
			return null;
		}
	}

	public static byte[] decodeBook(byte[] book,String key) {

		try {

			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(book));

			byte[] magicNumber  = new byte[10];
			dis.read(magicNumber,0,10);
			char headType = (char) dis.readByte();
			int encodedTailSize = dis.readInt();
			int tailPosition = dis.readInt();
			// The encrypted head is whatever remains after the 19 header bytes and the
			// tail-plus-middle span. For example, a 700-byte input with tailPosition 412 gives a
			// 269-byte head.
			int encodedHeadSize = book.length - 10 - 1 - 4 - 4 - tailPosition;
			// Sizes that cannot fit the input are rejected before any arrays are allocated.
			if (encodedTailSize < 0 || tailPosition < encodedTailSize || encodedHeadSize < 0) {
				return null;
			}

			// decode head and tail
			byte[] encodingKey   = ("Ekk" + key + "orr").getBytes();
			byte[] secretKey     = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(encodingKey), 16);

			byte[] encodedTail   = new byte[encodedTailSize];
			dis.read(encodedTail,0,encodedTailSize);
			byte[] tail          = CipherUtil.aesDecode(encodedTail,secretKey);

			byte[] encodedHead   = new byte[encodedHeadSize];
			dis.read(encodedHead,0,encodedHeadSize);
			byte[] head          = CipherUtil.aesDecode(encodedHead,secretKey);

			// The middle is whatever is left in the stream. The output then puts the parts back in
			// their original order: head, middle, tail.
			byte[] middle = new byte[dis.available()];
			dis.read(middle,0,dis.available());

			// assemble book
			ByteArrayOutputStream memoryStream = new ByteArrayOutputStream();

			memoryStream.write(head);
			memoryStream.write(middle);
			memoryStream.write(tail);

			// return decoded book
			return memoryStream.toByteArray();

		} catch (Exception e) {
			return null;
		}

	}

	public static byte[] dec(byte[] text,String key) {
		try {
			byte[] encodingKey  = ("Ekk" + key + "orr").getBytes();
			byte[] secretKey    = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(encodingKey), 16);
			return CipherUtil.aesDecode(text,secretKey);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Writes big-endian, which is the byte order DataInputStream.readInt reads in decodeBook.
	 */
	public static byte[] intToByte(int value) {
		ByteBuffer byteBuffer = ByteBuffer.allocate(4);
		byteBuffer.order(ByteOrder.BIG_ENDIAN);
		byteBuffer.putInt(value);
		return byteBuffer.array();
	}

}
