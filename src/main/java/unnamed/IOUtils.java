/*
 * Stream helpers used by FileUtils: copyStream moves bytes through a fixed buffer and counts them,
 * copyStreamToInt narrows that count to an int, and closeQuietly closes a stream while ignoring
 * nulls and close failures. It also exposes the platform's file and line separators as constants.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class IOUtils {

    public static final char fileSeparator = File.separatorChar;
    /**
     * The system line separator string.
     */
    public static final String lineSeparator;

    static {
        // Printing an empty line and capturing the output gives the separator PrintWriter uses,
        // which is "\n" on Android.
        StringWriter str = new StringWriter(4);
        PrintWriter pr = new PrintWriter(str);
        pr.println();
        lineSeparator = str.toString();
    }

    public static int copyStreamToInt(InputStream stream, OutputStream outputStream) {
        long count = copyStream(stream, outputStream);
        // A count above 2147483647 bytes returns -1 instead of wrapping to a wrong value; the
        // copied bytes stay written.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static void closeQuietly(InputStream input) {
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
            }
        }
    }

    public static void closeQuietly(OutputStream output) {
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1 and returns the byte count. A failed read
     * or write ends the copy, and only the bytes written are counted.
     */
    public static long copyStream(InputStream stream, OutputStream outputStream) {
        byte[] b = new byte[4096];
        long count = 0;
        int n;

        do {
            try {
                n = stream.read(b);
            } catch (IOException e) {
                e.printStackTrace();
                n = -1;
            }

            if (-1 != n) {
                try {
                    outputStream.write(b, 0, n);
                    count += n;
                } catch (IOException e) {
                    e.printStackTrace();
                    n = -1;
                }
            }
        } while (n != -1);

        return count;
    }

}
