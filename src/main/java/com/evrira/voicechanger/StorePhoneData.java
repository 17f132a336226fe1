package com.evrira.voicechanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by the voice screens with the extra "Id": "storedata" after a save, "savedvoicelist" on
 * back. Both lead to the saved-voice list.
 */
public class StorePhoneData extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SavedVoiceList.class));
        finish();
    }
}
