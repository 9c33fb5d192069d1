/*
 * Wraps one private SharedPreferences file named by userName and gathers writes in one lazily
 * created editor until commit. Reads go straight to the preferences. putString and remove queue
 * changes, and they ignore empty keys and the reserved key "t". With a null context, reads return
 * an empty string and nothing is ever written.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lj250.bt.utils.StringUtils;

public class PrefsStore {

    public SharedPreferences preferences = null;
    public Context context;
    public SharedPreferences.Editor editor = null;
    public String prefsName;
    public boolean useTimestamp;

    public PrefsStore(Context context, String purpose, String userName, boolean createNew, boolean useTimestamp) {

        this.useTimestamp = useTimestamp;
        prefsName = userName;

        this.context = context;

        if (context != null) {

            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    public String getString(String key) {

        if (preferences != null) {

            String v = preferences.getString(key, "");

            // A missing key and a stored empty string both come back as "".
            if (!StringUtils.isEmpty(v)) {

                return v;
            }
        }

        return "";
    }

    public final void ensureEditor() {

        if (editor == null && preferences != null) {

            // The editor is created once and never reset, so writes after a commit go into the
            // same editor.
            editor = preferences.edit();
        }
    }

    // The key "t" is reserved for the commit timestamp
    public void putString(String key, String value) {

        if (!StringUtils.isEmpty(key) && !key.equals("t")) {

            ensureEditor();

            if (editor != null) {
                editor.putString(key, value);
            }
        }
    }

    public void remove(String key) {

        if (!StringUtils.isEmpty(key) && !key.equals("t")) {

            ensureEditor();

            if (editor != null) {

                editor.remove(key);
            }
        }
    }

    public boolean commit() {

        long t = System.currentTimeMillis();

        boolean commitSuccess = true;

        if (editor != null) {

            if (useTimestamp && preferences != null) {

                // The timestamp is added only when useTimestamp is set, and only if there are
                // queued changes to commit.
                editor.putLong("t", t);
            }

            // commitSuccess starts true, so commit reports success when nothing was queued.
            commitSuccess = editor.commit();
        }

        if (preferences != null && context != null) {

            // The preferences are fetched again by name after writing.
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }

        return commitSuccess;
    }
}
