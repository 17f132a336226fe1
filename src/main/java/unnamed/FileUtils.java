package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public static final File[] EMPTY_FILES = new File[0];

    /**
     * Copies the file and keeps the source's modification time. Returns false when it failed.
     */
    public static boolean copyFile(File file, File file2) {
        return copyFileWithDate(file, file2, true);
    }

    /**
     * Null arguments throw. Every other failure (missing source, directory source, same file,
     * parent not creatable, read-only destination) is printed and returns false.
     */
    public static boolean copyFileWithDate(File file, File file2, boolean z) {
        if (file == null) {
            throw new NullPointerException("Source must not be null");
        } else if (file2 == null) {
            throw new NullPointerException("Destination must not be null");
        } else if (file.exists()) {
            if (!file.isDirectory()) {
                try {
                    // Canonical paths catch the same file reached through different paths. Opening
                    // the destination for writing would truncate the source before it is read.
                    if (file.getCanonicalPath().equals(file2.getCanonicalPath())) {
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("Source '");
                        stringBuffer.append(file);
                        stringBuffer.append("' and destination '");
                        stringBuffer.append(file2);
                        stringBuffer.append("' are the same");
                        throw new IOException(stringBuffer.toString());
                    } else if (file2.getParentFile() == null || file2.getParentFile().exists() || file2.getParentFile().mkdirs()) {
                        if (file2.exists() && !file2.canWrite()) {
                            StringBuffer stringBuffer2 = new StringBuffer();
                            stringBuffer2.append("Destination '");
                            stringBuffer2.append(file2);
                            stringBuffer2.append("' exists but is read-only");
                            throw new IOException(stringBuffer2.toString());
                        }
                        return doCopyFile(file, file2, z);
                    } else {
                        StringBuffer stringBuffer3 = new StringBuffer();
                        stringBuffer3.append("Destination '");
                        stringBuffer3.append(file2);
                        stringBuffer3.append("' directory cannot be created");
                        throw new IOException(stringBuffer3.toString());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                StringBuffer stringBuffer4 = new StringBuffer();
                stringBuffer4.append("Source '");
                stringBuffer4.append(file);
                stringBuffer4.append("' exists but is a directory");
                try {
                    throw new IOException(stringBuffer4.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            StringBuffer stringBuffer5 = new StringBuffer();
            stringBuffer5.append("Source '");
            stringBuffer5.append(file);
            stringBuffer5.append("' does not exist");
            try {
                throw new FileNotFoundException(stringBuffer5.toString());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * z controls whether the destination gets the source's modification time. A failed copy
     * deletes the partial destination and returns false.
     */
    private static boolean doCopyFile(File file, File file2, boolean z) {
        if (file2.exists() && file2.isDirectory()) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("Destination '");
            stringBuffer.append(file2);
            stringBuffer.append("' exists but is a directory");
            try {
                throw new IOException(stringBuffer.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file2);
            IOUtils.copyStreamToInt(fileInputStream, fileOutputStream);
            IOUtils.closeQuietly(fileOutputStream);
            IOUtils.closeQuietly(fileInputStream);
            // Both streams are closed before the lengths are compared, so the destination length
            // reflects everything written.
            if (file.length() != file2.length()) {
                StringBuffer stringBuffer2 = new StringBuffer();
                stringBuffer2.append("Failed to copy full contents from '");
                stringBuffer2.append(file);
                stringBuffer2.append("' to '");
                stringBuffer2.append(file2);
                stringBuffer2.append("'");
                throw new IOException(stringBuffer2.toString());
            }
            if (z) {
                // Applied only after the length check passes.
                file2.setLastModified(file.lastModified());
            }
            return true;
        } catch (Throwable th) {
            IOUtils.closeQuietly(fileOutputStream);
            IOUtils.closeQuietly(fileInputStream);
            file2.delete();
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
