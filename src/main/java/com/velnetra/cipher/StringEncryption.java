/*
 * Wraps one AES/ECB/PKCS5Padding Cipher and a key. A key must be set with makeKey or one of the
 * setAesKey methods before encrypt or decrypt runs. The String methods carry ciphertext as Base64,
 * and the byte[] methods carry it raw. Each operation calls init again on the shared Cipher, so
 * one instance must not be used from two threads at once. Every crypto failure is logged through
 * C.debug and returns null.
 */
package com.velnetra.cipher;

import com.selmeno.game.C;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class StringEncryption
{
	private Cipher aesCipher;

	private byte[ ] aesKey;

	private static final int AES_BIT_SIZE = 128;

	private SecretKeySpec aeskeySpec;

	public StringEncryption( ) throws GeneralSecurityException
	{
		// ECB uses no IV. PKCS5 padding rounds the output up to whole 16-byte blocks: 5 bytes of
		// input give 16 bytes of ciphertext, and 16 bytes give 32.
		aesCipher = Cipher.getInstance( "AES/ECB/PKCS5Padding" );
	}

	public void makeKey( ) throws NoSuchAlgorithmException
	{
		KeyGenerator keyGen = KeyGenerator.getInstance( "AES" );
		// 128 bits means a 16-byte key, which getAesKey then returns.
		keyGen.init( AES_BIT_SIZE );

		SecretKey key = keyGen.generateKey( );
		aesKey = key.getEncoded( );
		aeskeySpec = new SecretKeySpec( aesKey, "AES" );
	}

	public byte[ ] getAesKey( )
	{
		return aesKey;
	}

	public void setAesKey( byte[ ] key )
	{
		aesKey = key;
		// SecretKeySpec accepts a key of any non-empty length. A length other than 16, 24 or 32
		// bytes only fails later, at cipher init, where it is logged and null is returned.
		aeskeySpec = new SecretKeySpec( aesKey, "AES" );
	}

	public void setAesKey( String key )
	{
		aesKey = Base64.decodeBase64( key );

		aeskeySpec = new SecretKeySpec( aesKey, "AES" );
	}

	public void setAesKeyWithHex( String key )
	{
		aesKey = hexToByte( key );
		aeskeySpec = new SecretKeySpec( aesKey, "AES" );
	}

	public byte[ ] getIV( )
	{
		// In ECB mode there is no IV, so this returns null.
		return aesCipher.getIV( );
	}

	public String encrypt( String value )
	{
		try
		{
			// init runs before every call because the same Cipher serves both encrypt and decrypt.
			// It resets the cipher to the mode this call needs.
			aesCipher.init( Cipher.ENCRYPT_MODE, aeskeySpec );
		}
		catch ( InvalidKeyException e1 )
		{
			C.debug( "[encrypt 1] encrypt InvalidKeyException\n" + e1 );
			return null;
		}
		try
		{
			// The plaintext is encoded with the platform default charset, which must match the
			// charset decrypt uses to build its String.
			return Base64.encodeBase64String( aesCipher.doFinal( value.getBytes( ) ) );
		}
		catch ( BadPaddingException e3 )
		{
			C.debug( "[encrypt 2] encrypt BadPaddingException\n" + e3 );
			return null;
		}
		catch ( IllegalBlockSizeException e4 )
		{
			C.debug( "[encrypt 3] encrypt IllegalBlockSizeException\n" + e4 );
			return null;
		}
		catch ( Exception e )
		{
			C.debug( "[encrypt 4] " + e );
		}
		return null;
	}

	public byte[ ] encrypt( byte[ ] bytes )
	{
		try
		{
			aesCipher.init( Cipher.ENCRYPT_MODE, aeskeySpec );
		}
		catch ( InvalidKeyException e1 )
		{
			C.debug( "[encrypt 1] encrypt InvalidKeyException\n" + e1 );
			return null;
		}
		try
		{
			return aesCipher.doFinal( bytes );
		}
		catch ( BadPaddingException e3 )
		{
			C.debug( "[encrypt 2] encrypt BadPaddingException\n" + e3 );
			return null;
		}
		catch ( IllegalBlockSizeException e4 )
		{
			C.debug( "[encrypt 3] encrypt IllegalBlockSizeException\n" + e4 );
			return null;
		}
		catch ( Exception e )
		{
			C.debug( "[encrypt 4] " + e );
		}
		return null;
	}

	public String decrypt( String value )
	{
		// Every whitespace character, including line breaks and tabs, becomes '+'. This restores
		// '+' signs in Base64 text that were turned into spaces, as happens when such text passes
		// through URL form decoding.
		value = value.replaceAll( "\\s", "+" );
		try
		{
			aesCipher.init( Cipher.DECRYPT_MODE, aeskeySpec );
		}
		catch ( InvalidKeyException e1 )
		{
			C.debug( "[decrypt 1] decrypt InvalidKeyException\n" + e1 );
			return null;
		}
		try
		{
			// With a wrong key, the padding check usually fails, which is caught below and returns
			// null.
			return new String( aesCipher.doFinal( Base64.decodeBase64( value ) ) );
		}
		catch ( BadPaddingException e3 )
		{
			C.debug( "[decrypt 2] decrypt BadPaddingException\n" + e3 );
			return null;
		}
		catch ( IllegalBlockSizeException e4 )
		{
			C.debug( "[decrypt 3] decrypt IllegalBlockSizeException\n" + e4 );
			return null;
		}
		catch ( Exception e )
		{
			C.debug( "[decrypt 4] " + e );
		}
		return null;
	}

	public byte[ ] decrypt( byte[ ] bytes )
	{
		try
		{
			aesCipher.init( Cipher.DECRYPT_MODE, aeskeySpec );
		}
		catch ( InvalidKeyException e1 )
		{
			C.debug( "[decrypt 1] decrypt InvalidKeyException\n" + e1 );
			return null;
		}
		try
		{
			// Ciphertext whose length is not a multiple of 16 throws IllegalBlockSizeException and
			// yields null.
			return aesCipher.doFinal( bytes );
		}
		catch ( BadPaddingException e3 )
		{
			C.debug( "[decrypt 2] decrypt BadPaddingException\n" + e3 );
			return null;
		}
		catch ( IllegalBlockSizeException e4 )
		{
			C.debug( "[decrypt 3] decrypt IllegalBlockSizeException\n" + e4 );
			return null;
		}
		catch ( Exception e )
		{
			C.debug( "[decrypt 4] " + e );
		}
		return null;
	}

	public static byte[ ] hexToByte( String hex )
	{
		if ( hex == null || hex.length( ) == 0 )
		{
			return null;
		}
		// Integer division drops a trailing odd character, so "0a1" gives {0x0a}. "0aff" gives
		// {10, -1}, because parseInt returns 255 and the cast to byte wraps it. A non-hex pair
		// throws NumberFormatException, which this method does not catch.
		byte[ ] ba = new byte[ hex.length( ) / 2 ];
		for ( int i = 0 ; i < ba.length ; i++ )
		{
			ba[ i ] = (byte) Integer.parseInt( hex.substring( 2 * i, 2 * i + 2 ), 16 );
		}
		return ba;
	}
}
