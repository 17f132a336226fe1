/*
 * Tests run under Robolectric against the app's settings store and its file and stream copy
 * helpers, checking only the results each call returns or leaves behind. The store tests read each
 * setting before any insert, after inserts and after clears, then check through Robolectric's
 * close-guard shadow that no cursor was left open. The copy tests build real files in a per-test
 * temporary folder, and the stream test feeds in-memory streams plus streams that throw on every
 * read or write.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

/** The store's last-row rule, seeds and defaults, and the file and stream copies. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so file names such
     * as "same.mp3" cannot clash between tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void settingsReadTheLastRowTheSeedOrTheDefault() {
        AppDatabaseHelper store = new AppDatabaseHelper(RuntimeEnvironment.getApplication());
        // These reads come before any insert, so they show what the store returns for each setting
        // when no row has been added yet.
        assertEquals("male", store.getGender());
        assertEquals("show", store.getIncomingCallStatus());
        assertEquals("show", store.getOutgoingCallStatus());
        assertEquals("Young Girl Voice Type", store.getIncomingVoiceType());
        assertEquals("Young Girl Voice Type", store.getOutgoingVoiceType());

        store.insertGender("female");
        store.insertIncomingCallStatus("dont show");
        store.insertOutgoingCallStatus("dont show");
        store.insertIncomingVoiceType("Prank Voice Type");
        store.insertOutgoingVoiceType("Robot Girl Voice Type");
        // Each getter returns the latest value inserted for its setting.
        assertEquals("female", store.getGender());
        assertEquals("dont show", store.getIncomingCallStatus());
        assertEquals("dont show", store.getOutgoingCallStatus());
        assertEquals("Prank Voice Type", store.getIncomingVoiceType());
        assertEquals("Robot Girl Voice Type", store.getOutgoingVoiceType());

        store.clearGender();
        store.clearIncomingCalls();
        store.clearOutgoingCalls();
        store.clearIncomingVoiceTypes();
        store.clearOutgoingVoiceTypes();
        // After the clears, gender and both call statuses keep their last inserted values, while
        // both voice types fall back to "Young Girl Voice Type", the same value read before any
        // insert.
        assertEquals("female", store.getGender());
        assertEquals("dont show", store.getIncomingCallStatus());
        assertEquals("dont show", store.getOutgoingCallStatus());
        assertEquals("Young Girl Voice Type", store.getIncomingVoiceType());
        assertEquals("Young Girl Voice Type", store.getOutgoingVoiceType());
        assertCursorsClosed();
    }

    @Test
    public void deleteFileRemovesEveryRowWithThatName() {
        AppDatabaseHelper store = new AppDatabaseHelper(RuntimeEnvironment.getApplication());
        store.insertFile("a", "11025");
        store.insertFile("b", "10");
        store.insertFile("a", "20");
        store.deleteFile("a");
        // Both "a" rows go at once, while "file0" and "value0" stay ahead of "b" in the lists.
        assertEquals(Arrays.asList("file0", "b"), store.getFileNames());
        assertEquals(Arrays.asList("value0", "10"), store.getFileValues());
        assertCursorsClosed();
    }

    /**
     * This only reads errors the close-guard shadow has already recorded, and it fails on any
     * whose message contains "Cursor".
     */
    static void assertCursorsClosed() {
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            assertFalse(open.getMessage(), String.valueOf(open.getMessage()).contains("Cursor"));
        }
    }

    @Test
    public void copyFileKeepsContentAndDateAndCreatesTheParent() throws Exception {
        File source = temp.newFile("voice.mp3");
        Files.write(source.toPath(), new byte[] {1, 2, 3});
        // The copy must carry this exact modification time to the target.
        source.setLastModified(1500000000000L);
        // The "AudioRecorder2" folder does not exist yet, so copyFile must create the parent
        // directory itself.
        File target = new File(temp.getRoot(), "AudioRecorder2/copy.mp3");
        assertTrue(FileUtils.copyFile(source, target));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(target.toPath()));
        assertEquals(1500000000000L, target.lastModified());
    }

    @Test
    public void copyFileCopiesNothingFromAMissingOrDirectorySourceOrOntoItself() throws Exception {
        File target = new File(temp.getRoot(), "out.mp3");
        assertFalse(FileUtils.copyFile(new File(temp.getRoot(), "missing.mp3"), target));
        assertFalse(FileUtils.copyFile(temp.newFolder("dir"), target));
        // Neither failed call may leave a target file behind.
        assertFalse(target.exists());

        File same = temp.newFile("same.mp3");
        Files.write(same.toPath(), new byte[] {7, 8});
        // "./same.mp3" is a different path to the same file, so the copy must refuse it and leave
        // the two bytes unchanged.
        assertFalse(FileUtils.copyFile(same, new File(temp.getRoot(), "./same.mp3")));
        assertArrayEquals(new byte[] {7, 8}, Files.readAllBytes(same.toPath()));
    }

    @Test
    public void streamCopiesCountEveryChunk() {
        byte[] data = new byte[10000];
        // A nonzero last byte makes a dropped or zeroed tail show up in the array comparison.
        data[9999] = 5;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(10000L, IOUtils.copyStream(new ByteArrayInputStream(data), out));
        assertArrayEquals(data, out.toByteArray());
        assertEquals(10000, IOUtils.copyStreamToInt(new ByteArrayInputStream(data), new ByteArrayOutputStream()));

        InputStream closed = new InputStream() {
            int reads;

            @Override
            public int read() throws IOException {
                // The counter fails the test if copyStream keeps retrying a stream that has
                // already thrown 99 times.
                assertTrue("read again after a failure", ++reads < 100);
                throw new IOException("closed");
            }
        };
        // A read failure on the first call yields a count of 0, not an exception.
        assertEquals(0L, IOUtils.copyStream(closed, out));
        OutputStream full = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        };
        // A write failure also yields 0, even though the source had 10000 bytes to give.
        assertEquals(0L, IOUtils.copyStream(new ByteArrayInputStream(data), full));
    }
}
