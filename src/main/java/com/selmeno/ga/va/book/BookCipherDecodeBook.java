/*
 * Native extension function that copies the ActionScript ByteArray in args[0] into a Java array
 * and decodes it with BookCipherUtil.decodeBook, using the key string in args[1]. It returns the
 * restored bytes as a new ByteArray, or logs and returns null on any failure.
 */
package com.selmeno.ga.va.book;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;

import java.nio.ByteBuffer;

// com/selmeno/ga/va/book/BookCipherDecodeBook
public class BookCipherDecodeBook implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			FREByteArray fby = (FREByteArray) args[0];
			fby.acquire();
			ByteBuffer b = fby.getBytes();
			// The copy is sized and filled before release, because the buffer is only usable while
			// it is acquired.
			byte[] zip = new byte[(int) fby.getLength()];
			b.get(zip);
			fby.release();
			byte[] recipe = BookCipherUtil.decodeBook(zip, args[1].getAsString());
			FREByteArray result = null;
			try {
				result = FREByteArray.newByteArray();
				// Setting length first gives the acquired buffer room for every byte. A null
				// result from decodeBook throws here, so the function returns null.
				result.setProperty("length", FREObject.newObject(recipe.length));
				/* starting to write bytes to the bytebuffer */
				result.acquire();
				ByteBuffer bb = result.getBytes();
				bb.put(recipe);
				/* finished writing bytes to the bytebuffer */
				result.release();
			} catch (Exception ex2) {
				C.debug("[BookCipherDecodeBook 1] An error occurred while writing the ByteArray.\n" + ex2);
				return null;
			}
			return result;

		} catch (Exception ex) {
			C.debug("[BookCipherDecodeBook 2]" + ex);
		}
		return null;
	}
}
