/*
 * Static helpers: they hash a string to lowercase hex, and AES-encrypt or decrypt through a new
 * StringEncryption for each call. Both String and byte[] forms exist. A hex key string goes
 * through setAesKeyWithHex, and a raw key goes through setAesKey.
 */
package com.velnetra.cipher;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

public class CipherUtil
{
	public static String md5( String data )
	{
		return hash( data, "MD5" );
	}

	public static String sha256( String data )
	{
		return hash( data, "SHA-256" );
	}

	public static String hash( String data, String type )
	{
		try
		{
			MessageDigest m = MessageDigest.getInstance( type );
			// getBytes() uses the platform default charset, so the digest of non-ASCII text
			// depends on that charset.
			m.update( data.getBytes( ) );
			byte[ ] digest = m.digest( );
			StringBuffer hexString = new StringBuffer( );
			for ( int i = 0 ; i < digest.length ; i++ )
			{
				// The 0xFF mask turns the signed byte into a value from 0 to 255. For example,
				// byte -1 gives "ff". Byte 10 gives "a", which the zero pad makes "0a", so each
				// byte always takes two characters.
				String hex = Integer.toHexString( 0xFF & digest[ i ] );
				if ( hex.length( ) < 2 )
				{
					hexString.append( "0" );
				}
				hexString.append( hex );
			}
			return hexString.toString( );
		}
		catch ( Exception e )
		{
		}
		// Any failure, such as an unknown algorithm name or null data, returns an empty string.
		return "";
	}

	public static String aesEncode( String input, String keyHex )
	{
		try
		{
			StringEncryption enc = new StringEncryption( );

			enc.setAesKeyWithHex( keyHex );
			return enc.encrypt( input );
		}
		catch ( GeneralSecurityException e )
		{
		}
		// The input comes back unchanged only when creating the Cipher fails. Failures inside
		// StringEncryption.encrypt and decrypt are caught there and return null instead.
		return input;
	}

	public static byte[ ] aesEncode( byte[ ] input, String keyHex )
	{
		try
		{
			StringEncryption enc = new StringEncryption( );
			enc.setAesKeyWithHex( keyHex );
			return enc.encrypt( input );
		}
		catch ( GeneralSecurityException e )
		{
		}
		return input;
	}

	public static byte[ ] aesEncode( byte[ ] input, byte[ ] key )
	{
		try
		{
			StringEncryption enc = new StringEncryption( );
			enc.setAesKey( key );
			return enc.encrypt( input );
		}
		catch ( GeneralSecurityException e )
		{
		}
		return input;
	}

	public static String aesDecode( String input, String keyHex )
	{
		try
		{
			StringEncryption enc = new StringEncryption( );
			enc.setAesKeyWithHex( keyHex );
			return enc.decrypt( input );
		}
		catch ( GeneralSecurityException e )
		{
		}
		return input;
	}

	public static byte[ ] aesDecode( byte[ ] input, byte[ ] key )
	{
		try
		{
			StringEncryption enc = new StringEncryption( );
			enc.setAesKey( key );
			return enc.decrypt( input );
		}
		catch ( GeneralSecurityException e )
		{
		}
		return input;
	}
}
