/*
 * Native extension function that builds a hex token from the app's own signing certificate, a
 * timestamp and a client id. It reads the mode, timestamp, client id and a debug flag from args,
 * then hashes the first signer's certificate with SHA-1 and splits the Base64 text into three
 * parts. It interleaves these parts with derived numbers in a mode-specific order and returns the
 * MD5 hex of the result. An unknown mode, a failed lookup or an empty part yields null.
 */
package com.selmeno.ga.va.v4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.game.C;

import java.security.MessageDigest;

// v4
public class GameValueFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		int verification= 0;
		long ts = 0;
		long clientId = 0;
		boolean isDebug = false;
		{
			try {
				verification = (int) args[0].getAsDouble();
				ts = (long) args[1].getAsDouble();
				clientId = (long) args[2].getAsDouble();
				// Logging is on when args[3] is 0. If reading fails part-way, the values already
				// read are kept and the rest stay at their zero defaults.
				isDebug = (args[3].getAsInt()==0);
			} catch (Exception ex) {
				C.debug("[GameValueFunction 2]" + ex);
			}
		}
		if (isDebug) {
			C.debug("mode = " + verification);
			C.debug("ts = " + ts);
			C.debug("clientId = " + clientId);
		}
		// Modes 1 and 3 build the same string, as do modes 2 and 4.
		if (verification != 1 && verification != 2 && verification != 3 && verification != 4) {
			return null;
		}
		FREObject result = null;
		String pakageName = null;
		String tmp = null;
		String s1 = null;
		String s2 = null;
		String s3 = null;
		try {
			Context context2 = context.getActivity().getApplicationContext();
			PackageManager packageManager = context2.getPackageManager();

			Signature sig;
			// Below API 28 the older signatures field is read; from 28 on, the signing-certificate
			// API is used. Both paths take the first signer.
			if (Build.VERSION.SDK_INT < 28) {
				pakageName = context2.getPackageName();
				PackageInfo packageInfo = packageManager.getPackageInfo(pakageName, PackageManager.GET_SIGNATURES);
				sig = packageInfo.signatures[0];
			} else {
				pakageName = context2.getPackageName();
				PackageInfo packageInfo = packageManager.getPackageInfo(pakageName, PackageManager.GET_SIGNING_CERTIFICATES);
				Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
				sig = signatures[0];
			}
			MessageDigest digest = MessageDigest.getInstance("SHA1");
			digest.reset();
			digest.update(sig.toByteArray());
			// Flag 0 is Base64.DEFAULT, which ends the text with a line break, so a 20-byte digest
			// gives 29 characters rather than the 28 rejected below.
			tmp = Base64.encodeToString(digest.digest(),0);
		} catch (Exception e) {
			C.debug("e2 : " + isDebug);
			tmp = null;
		}

		if (isDebug) {
			C.debug("1 > tmp = " + tmp);
		}
		if (TextUtils.isEmpty(tmp)) {
			return null;
		}

		if (tmp.length()==28) {
			return null;
		}

		// For 29 characters, s1 is characters 0–8, s2 is 9–18, and s3 starts at 19. The padding
		// '=' sits at index 8 of s3, so cutting there drops it and the line break, leaving 8
		// characters.
		s1 = tmp.substring(0,9);
		s2 = tmp.substring(9,19);
		s3 = tmp.substring(19);
		int ix = s3.indexOf("=");
		if (ix!=-1) {
			s3 = s3.substring(0,ix);
		}

		if (isDebug) {
			C.debug("s1 = " + s1);
			C.debug("s2 = " + s2);
			C.debug("s3 = " + s3);
		}

		if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2) || TextUtils.isEmpty(s3)) {
			return null;
		}

		tmp = null;

		if (verification == 1 || verification == 3) {
			// Numbers are appended in decimal. For example, ts 1000 and clientId 5 insert 1005,
			// 6000 and 10.
			tmp = s2 + (ts + clientId) + s1 + (ts * 6) + s3
					+ (clientId * 2) + "3620548689931";
		}

		if (verification == 2 || verification==4) {
			// With the same ts 1000 and clientId 5, this order inserts 15, 995 and 8000.
			tmp = s3 + (3*clientId) + s1 + (ts - clientId) + s2 + (8*ts) + "7203870154395";
		}

		if (isDebug) {
			C.debug("0 > tmp = " + tmp);
		}
		if (TextUtils.isEmpty(tmp)) {
			return null;
		}

		tmp = this.MD5(tmp);

		if (isDebug) {
			C.debug("1 > tmp = " + tmp);
		}

		result = null;
		try {
			result = FREObject.newObject(tmp);
		} catch (Exception e) {
			C.debug("e3 : "+isDebug);
			result = null;
		}
		return result;

	}

	/**
	 * Returns the lowercase 32-character hex of the MD5 digest of the string's default-charset
	 * bytes, zero-padding each byte to two digits. On failure it returns an empty string, which
	 * the caller still wraps and returns.
	 */
	private String MD5(String md5) {
		StringBuffer sb = new StringBuffer();
		try {
			java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
			md.update(md5.getBytes());
			byte[] array = md.digest();
			for (int i = 0; i < array.length; ++i) {
				String tmp = Integer.toHexString(array[i]&0xFF);
				if (tmp.length() < 2) {
					sb.append("0");
				}
				sb.append(tmp);
			}
		} catch (Exception ex) {
			C.debug("[MD5] " + ex);
			return "";
		}
		return sb.toString();
	}

}
