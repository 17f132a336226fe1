/*
 * Tests the menu, the call settings, the two call voice screens, the settings toggles and the
 * phone-state receiver. chooseRobotVoice runs the same steps on both voice screens against their
 * own table: check the default text, pick Robot, check the highlight, the one preview played and
 * the single stored row, then check a restarted screen shows Robot. The receiver test drives call
 * states through the shadow TelephonyManager. It shows that going off-hook always turns on the
 * speakerphone, but opens the saved files only while the incoming status is "show". Going idle
 * turns the speakerphone off and sets normal mode.
 */
package com.evrira.voicechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;

import org.junit.Test;

/** The menu, call settings, the two call voice screens, settings and the phone-state receiver. */
public class SettingsScreensTest extends AppTestSupport {

    @Test
    public void menuOpensEachScreenWithTheAdExtra() {
        Activity menu = start(FirstScreenActivity_2.class);
        assertTrue(((ViewGroup) menu.findViewById(R.id.fbbanner_main)).getChildAt(0) instanceof AdView);
        // Entries and screens are matched by index; every opened intent must carry the "isaddshow"
        // extra with its own name as value.
        int[] entries = {R.id.RelativeLayout03, R.id.RelativeLayout02, R.id.RelativeLayout05, R.id.RelativeLayout09};
        Class<?>[] screens = {StartRecordingActivity.class, SavedVoiceListUpdated.class,
                Call_Setting_Activity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals("isaddshow", intent.getStringExtra("isaddshow"));
        }
    }

    @Test
    public void callSettingsOpenTheIncomingAndOutgoingScreens() {
        Activity activity = start(Call_Setting_Activity.class);
        activity.findViewById(R.id.textView2).performClick();
        assertEquals(Set_Incoming_Call_Activity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.TextView02).performClick();
        assertEquals(Set_Outgoing_Call_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void incomingVoiceTypeIsStoredOnceAndShownAgain() {
        chooseRobotVoice(Set_Incoming_Call_Activity.class, "IncomingCallVoiceTypeTable");
        assertEquals("Robot Girl Voice Type", store.getIncomingVoiceType());
    }

    @Test
    public void outgoingVoiceTypeIsStoredAndDialOpensTheDialer() {
        Activity activity = chooseRobotVoice(Set_Outgoing_Call_Activity.class, "OutgoingCallVoiceTypeTable");
        assertEquals("Robot Girl Voice Type", store.getOutgoingVoiceType());
        activity.findViewById(R.id.textView2).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:", dial.getDataString());
    }

    /**
     * Used for both the incoming and the outgoing screen, with the table each one writes to.
     */
    private Activity chooseRobotVoice(Class<? extends Activity> screen, String table) {
        Activity activity = start(screen);
        TextView status = activity.findViewById(R.id.TextView02);
        // Before any choice the status text shows Young Girl.
        assertTrue(status.getText().toString().contains("Young Girl Voice Type"));
        View robot = activity.findViewById(R.id.RelativeLayout04_robot);
        robot.performClick();
        // The chosen entry turns blue_box, and the Young entry, shown as chosen before, goes back
        // to orenge_box.
        assertEquals(R.drawable.blue_box, resId(robot.getBackground()));
        assertEquals(R.drawable.orenge_box, resId(activity.findViewById(R.id.RelativeLayout06_young).getBackground()));
        assertEquals(1, mediaPlayed.size());
        // The table holds a single row after the choice, and a screen started afresh reads the new
        // type from it.
        assertEquals(1, DatabaseUtils.queryNumEntries(store.getReadableDatabase(), table));
        assertTrue(((TextView) start(screen).findViewById(R.id.TextView02)).getText().toString()
                .contains("Robot Girl Voice Type"));
        return activity;
    }

    /**
     * Incoming starts on and outgoing starts on switch_off_icon. Each tap flips the stored text
     * between "show" and "dont show" and changes the icon.
     */
    @Test
    public void settingsTogglesFlipTheStoredStatusAndBindTheAd() {
        Activity activity = start(SettingActivity.class);
        ImageView incoming = activity.findViewById(R.id.ImageView03);
        ImageView outgoing = activity.findViewById(R.id.ImageView04);
        assertEquals(R.drawable.on, resId(incoming.getDrawable()));
        assertEquals(R.drawable.switch_off_icon, resId(outgoing.getDrawable()));
        incoming.performClick();
        assertEquals("dont show", store.getIncomingCallStatus());
        assertEquals(R.drawable.off, resId(incoming.getDrawable()));
        incoming.performClick();
        assertEquals("show", store.getIncomingCallStatus());
        assertEquals(R.drawable.on, resId(incoming.getDrawable()));
        // After one tap, outgoing stores "dont show" and shows switch_on_icon.
        outgoing.performClick();
        assertEquals("dont show", store.getOutgoingCallStatus());
        assertEquals(R.drawable.switch_on_icon, resId(outgoing.getDrawable()));
        // The native ad layout is bound: its title view exists, and its call-to-action stays
        // invisible.
        assertTrue(activity.findViewById(R.id.native_ad_container).findViewById(R.id.native_ad_title) != null);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void offHookCallOpensTheSavedFilesOnlyWhileTheStatusIsShow() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Rows are cleared before each insert so the receiver reads just this status.
        store.clearIncomingCalls();
        store.insertIncomingCallStatus("dont show");
        offHook(telephony);
        assertTrue(audio.isSpeakerphoneOn());
        assertNull(nextStarted());

        // Going idle must undo the off-hook audio changes whatever the status is.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        store.clearIncomingCalls();
        store.insertIncomingCallStatus("show");
        // The system hands each broadcast to a new receiver, where Robolectric reuses one.
        new IncomingCallReciever().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // With "show" stored, the same steps now open the saved-files screen.
        offHook(telephony);
        assertTrue(audio.isSpeakerphoneOn());
        Intent intent = nextStarted();
        assertEquals(SavedVoiceListUpdated.class.getName(), intent.getComponent().getClassName());
        // Nonzero flags, since the screen is started from a receiver rather than from an activity.
        assertFalse(intent.getFlags() == 0);
        assertNull(nextStarted());
        // Started with the receiver's intent; no files were written in this test, so the list is
        // empty.
        RecyclerView files = start(SavedVoiceListUpdated.class, intent).findViewById(R.id.recycleview);
        assertEquals(0, files.getAdapter().getItemCount());
    }

    /**
     * Sends the phone-state broadcast and then sets the state to off-hook, idling after each step
     * so work queued by one step has run before the next.
     */
    private void offHook(TelephonyManager telephony) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle();
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        idle();
    }
}
