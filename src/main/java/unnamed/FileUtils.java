/*
 * Copies one file, checking source and destination before writing. Most failures are reported by
 * printing a stack trace and returning false rather than throwing. copyFile calls copyFileWithDate
 * with date preservation on. copyFileWithDate checks the arguments, creates missing parent
 * directories and hands off to doCopyFile. doCopyFile streams the bytes through IOUtils, compares
 * the lengths and, if asked, copies the modification time.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * A shared zero-length array; one instance is enough because an empty array has no elements to
     * change.
     */
    public static final File[] EMPTY_FILES = new File[0];

    /**
     * Copies the file and keeps the source's modification time. Returns false when it failed.
     */
    public static boolean copyFile(File srcFile, File destFile) {
        return copyFileWithDate(srcFile, destFile, true);
    }

    /**
     * Null arguments throw. Every other failure (missing source, directory source, same file,
     * parent not creatable, read-only destination) is printed and returns false.
     */
    public static boolean copyFileWithDate(File srcFile, File destFile, boolean preserveFileDate) {
        if (srcFile == null) {
            throw new NullPointerException("Source must not be null");
        } else if (destFile == null) {
            throw new NullPointerException("Destination must not be null");
        } else if (srcFile.exists()) {
            if (!srcFile.isDirectory()) {
                try {
                    // Canonical paths resolve ".." segments and, where the system supports it,
                    // symbolic links, so "a/../b.txt" and "b.txt" count as the same file and are
                    // never copied onto themselves.
                    if (srcFile.getCanonicalPath().equals(destFile.getCanonicalPath())) {
                        // Caught just below, so this only becomes a printed trace and a false
                        // result.
                        throw new IOException("Source '" + srcFile + "' and destination '" + destFile + "' are the same");
                    } else if (destFile.getParentFile() == null || destFile.getParentFile().exists() || destFile.getParentFile().mkdirs()) {
                        if (destFile.exists() && !destFile.canWrite()) {
                            throw new IOException("Destination '" + destFile + "' exists but is read-only");
                        }
                        // The only path that can return true.
                        return doCopyFile(srcFile, destFile, preserveFileDate);
                    } else {
                        throw new IOException("Destination '" + destFile + "' directory cannot be created");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    throw new IOException("Source '" + srcFile + "' exists but is a directory");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                throw new FileNotFoundException("Source '" + srcFile + "' does not exist");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * preserveFileDate controls whether the destination gets the source's modification time. A
     * failed copy deletes the partial destination and returns false.
     */
    private static boolean doCopyFile(File srcFile, File destFile, boolean preserveFileDate) {
        // A directory destination is refused before any stream is opened.
        if (destFile.exists() && destFile.isDirectory()) {
            try {
                throw new IOException("Destination '" + destFile + "' exists but is a directory");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(srcFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            // Opening a FileOutputStream truncates an existing destination.
            fileOutputStream = new FileOutputStream(destFile);
            IOUtils.copyStreamToInt(fileInputStream, fileOutputStream);
            // Both streams are closed before the length check, so destFile.length() reflects the
            // finished file.
            IOUtils.closeQuietly(fileOutputStream);
            IOUtils.closeQuietly(fileInputStream);
            // copyStream stops quietly on I/O errors, so a short copy is caught here by size. For
            // example, a 10000-byte source that leaves 8192 bytes in the destination throws, and
            // the catch below deletes the partial file.
            if (srcFile.length() != destFile.length()) {
                throw new IOException("Failed to copy full contents from '" + srcFile + "' to '" + destFile + "'");
            }
            if (preserveFileDate) {
                // The boolean result of setLastModified is ignored, so the method still returns
                // true if the time cannot be set.
                destFile.setLastModified(srcFile.lastModified());
            }
            return true;
        } catch (Throwable th) {
            // closeQuietly skips null streams, as when the FileOutputStream constructor threw.
            IOUtils.closeQuietly(fileOutputStream);
            IOUtils.closeQuietly(fileInputStream);
            // Removes any partial destination before the failure is reported.
            destFile.delete();
            // I/O failures are logged and return false; anything else propagates
            try {
                throw th;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
