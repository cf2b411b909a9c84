package com.elsarix.extension.ziputils.controller;

import com.elsarix.extension.ziputils.utils.Errors;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtilsController
{

	/**
	 * Writes a zip file at destination holding the file, or the folder's whole tree, at source,
	 * with entry names relative to it. An existing destination is overwritten only with replace.
	 * True when all was written.
	 */
	public boolean zip( String source, String destination, boolean replace )
	{
		File sourceFile = new File( source );
		File destinationFile = new File( destination );
		if (!sourceFile.exists() || (destinationFile.exists() && !replace))
		{
			return false;
		}
		try (ZipOutputStream out = new ZipOutputStream( new FileOutputStream( destinationFile ) ))
		{
			if (sourceFile.isDirectory())
			{
				addFolder( out, sourceFile, "" );
			}
			else
			{
				addFile( out, sourceFile, sourceFile.getName() );
			}
			return true;
		}
		catch (Exception e)
		{
			Errors.handleException( e );
		}
		return false;
	}

	/**
	 * Extracts the zip at source into the folder destination, making folders as needed. An entry
	 * whose file exists is overwritten only with replace. True when all was written.
	 */
	public boolean unzip( String source, String destination, boolean replace )
	{
		try (ZipInputStream in = new ZipInputStream( new FileInputStream( source ) ))
		{
			File folder = new File( destination ).getCanonicalFile();
			boolean result = true;
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry())
			{
				File file = new File( folder, entry.getName() ).getCanonicalFile();
				if (!file.toPath().startsWith( folder.toPath() ))
				{
					throw new IOException( "entry outside the destination: " + entry.getName() );
				}
				if (entry.isDirectory())
				{
					file.mkdirs();
				}
				else if (file.exists() && !replace)
				{
					result = false;
				}
				else
				{
					file.getParentFile().mkdirs();
					try (OutputStream out = new FileOutputStream( file ))
					{
						copy( in, out );
					}
				}
			}
			return result;
		}
		catch (Exception e)
		{
			Errors.handleException( e );
		}
		return false;
	}

	private void addFolder( ZipOutputStream out, File folder, String prefix ) throws IOException
	{
		File[] files = folder.listFiles();
		if (files == null) return;
		for (File file : files)
		{
			if (file.isDirectory())
			{
				out.putNextEntry( new ZipEntry( prefix + file.getName() + "/" ) );
				out.closeEntry();
				addFolder( out, file, prefix + file.getName() + "/" );
			}
			else
			{
				addFile( out, file, prefix + file.getName() );
			}
		}
	}

	private void addFile( ZipOutputStream out, File file, String name ) throws IOException
	{
		out.putNextEntry( new ZipEntry( name ) );
		try (InputStream in = new FileInputStream( file ))
		{
			copy( in, out );
		}
		out.closeEntry();
	}

	private void copy( InputStream in, OutputStream out ) throws IOException
	{
		byte[] buffer = new byte[8192];
		for (int n = in.read( buffer ); n > 0; n = in.read( buffer ))
		{
			out.write( buffer, 0, n );
		}
	}

}
