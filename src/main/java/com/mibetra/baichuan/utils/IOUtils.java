/*
 * Builds and hands out the app's directory layout on external storage through one process-wide
 * instance. Fixed folders sit under a root folder. Per-user folders nest under an account folder
 * and then a partner folder, both chosen from the signed-in account when the instance is built or
 * when initDirs is called again. Most getters create their folder with mkdirs before returning it,
 * while the public fields alone create nothing. Small helpers check, empty and append to files.
 */
package com.mibetra.baichuan.utils;

import android.os.Environment;

import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helper class with some input/output utilities.
 */
public class IOUtils {

	/**
	 * Built eagerly when the class loads, so per-user paths follow whoever is signed in at that
	 * moment until initDirs runs again.
	 */
	private static IOUtils instance = new IOUtils();

	public static IOUtils getInstance() {
		return instance;
	}

	/** Buffer size */
	private final int bufferSize = 8192;

	/** Root directory on external storage */
	private final File rootDir = new File(Environment.getExternalStorageDirectory() + "/baichuan");

	/** System camera directory */
	public final File cameraDir = new File(Environment.getExternalStorageDirectory(), "/DCIM/Camera");

	/** Cache subdirectories */
	public File logDir = new File(rootDir, "/logs");
	public File gifDir = new File(rootDir, "/fsgif");
	public File thumbnailDir = new File(rootDir, ".thumbnail");

	/**
	 * Both are recomputed by initDirs, and every per-user field below derives from them.
	 */
	private File accountDir;
	private File partnerDir;

	public File recordDir;
	public File tempDir;
	public File imageDir;
	public File image2Dir;
	public File fileDir;
	public File officeDir;
    public File locLogDir;
	public File playDir;
	public File jsonCacheDir;
	public File sendDir;
	public File downloadDir;



	/** Constructor */
	private IOUtils() {
		initDirs();
	}

	/** Is external storage mounted? */
	public final boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public File getDownloadDir() {
		if (!downloadDir.exists() ) {
			downloadDir.mkdirs();
		}
		return downloadDir;
	}


	/**
	 * Recomputes every per-user path from the current sign-in, and the fields keep their old paths
	 * until it runs. With no account or identity it falls back to the fixed temp folder names. It
	 * only builds File objects and creates nothing on disk.
	 */
	public void initDirs(){
		String dirForAccount = "account_temp";
		if(BaichuanAccountSignedIn.getCurrent() != null){
			// For example, an account id of 42 gives rootDir/42.
			dirForAccount = String.valueOf(BaichuanAccountSignedIn.getCurrent().getGeneralAccountId());
		}
		accountDir = new File(rootDir, dirForAccount);
		String dirForPartner = "partner_temp";
		if(BaichuanAccountSignedIn.getCurrentIdentity() != null){
			dirForPartner = BaichuanAccountSignedIn.getCurrentIdentity().getBaichuanUserId();
		}
		partnerDir = new File(accountDir, dirForPartner);

		recordDir = new File(partnerDir, "/sybefen");
		tempDir = new File(partnerDir, "/temp");
        locLogDir = new File(partnerDir, "/loclog");
		// This second assignment replaces the earlier one, so recordDir resolves to
		// tempDir/record.
		recordDir = new File(tempDir, "/record");
		fileDir = new File(tempDir, "/file");
		playDir = new File(tempDir, "/play");
		imageDir = new File(tempDir, "/image");
        // sendDir nests inside imageDir, so the mkdirs in getSendDir also creates imageDir.
        sendDir = new File(imageDir, "/send");
		image2Dir = new File(tempDir, "/image2");
		officeDir = new File(tempDir, "/office");
		jsonCacheDir = new File(tempDir, "/jsoncache");
		downloadDir = new File(partnerDir, "/fdownload");
	}

	public File getPartnerDir() {
		if(!partnerDir.exists()){
			partnerDir.mkdirs();
		}
		return partnerDir;
	}


	public File getOfficeDir() {
		if (!officeDir.exists() ) {
			officeDir.mkdirs();
		}
		return officeDir;
	}

	public File getJsonCacheDir() {
		if(!jsonCacheDir.exists()){
			jsonCacheDir.mkdirs();
		}

		return jsonCacheDir;
	}

	public File getThumbnailDir() {
		if(! thumbnailDir.exists()) {
			thumbnailDir.mkdirs();
		}
		return thumbnailDir;
	}


	/**
	 * Deletes files at any depth in the office folder but leaves the subfolders in place.
	 */
	public void clearOfficeDir(){
		deleteRecursively(officeDir);
		return;
	}

	/**
	 * Returns the per-partner loclog folder, not the logDir field under the root.
	 */
	public File getLogDir() {
		if ( ! locLogDir.exists() ) {
			locLogDir.mkdirs();
		}
		return locLogDir;
	}

	/**
	 * Unlike the other getters, this one does not create the folder.
	 */
	public File getImageDir() {
		return imageDir;
	}

    public File getSendDir() {
        if (!sendDir.exists()) {
            sendDir.mkdirs();
        }
        return sendDir;
    }

	public File getImage2Dir() {
		if ( ! image2Dir.exists() ) {
			image2Dir.mkdirs();
		}
		return image2Dir;
	}

	public File getPlayDir() {
		if (!playDir.exists()) {
			playDir.mkdirs();
		}
		return playDir;
	}

	public File getCameraDir() {
    	if (!cameraDir.exists()) {
			cameraDir.mkdirs();
		}
		return cameraDir;
	}

	/**
	 * The trailing slash lets callers append a file name directly.
	 */
	public String getCameraDirPath() {
		return getCameraDir().getAbsolutePath() + "/";
	}

	public File getRecordDir() {
		if (!recordDir.exists()) {
			recordDir.mkdirs();
		}
		return recordDir;
	}

	/**
	 * Returns false both when the file is missing and when it exists with zero length.
	 */
	public boolean hasNonEmptyFile(File parent, String file) {
		File f = new File(parent, file);
		return f.exists() && (f.length() > 0);
	}

	/** Delete files in a directory recursively */
	public void deleteRecursively(File f) {
		// Only directories are walked, so a plain file argument is left untouched. Files are
		// deleted, but directories at every level are kept.
		if(f.isDirectory()) {
			File[] files = f.listFiles();
			for(int i = 0; i < files.length; i++) {
				if(files[i].isDirectory()) {
					deleteRecursively(files[i]);
				}else {
					files[i].delete();
				}
			}
		}
	}

	/** Appends a message to file */
	public void appendToFile(String msg, File file) {
		FileOutputStream fos = null;
		try {
			// Append mode keeps the existing content and writes after it.
			fos = new FileOutputStream(file, true);
			// Encodes with the platform default charset.
			fos.write(msg.getBytes());
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(fos != null) {
				// Closing in finally releases the stream even when the write throws.
				try { fos.close(); } catch (IOException e) { e.printStackTrace(); }
			}
		}
	}

}
