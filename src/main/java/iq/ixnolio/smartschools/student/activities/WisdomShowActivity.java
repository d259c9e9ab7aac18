/*
 * Shows one wisdom text from the local DBFlow database, with buttons to share or copy it. reInt
 * picks the record from the current intent: the row matching the "id" extra and the "scId" school
 * id when the id is positive, otherwise Wisdom.getTodayWisdom for that school. When no record is
 * found the activity finishes; otherwise the share and copy listeners are set and the text is
 * shown. onNewIntent swaps in the new intent and runs reInt again, so a reused instance switches
 * to the new wisdom.
 */
package iq.ixnolio.smartschools.student.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.CopyAndShareUtils;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Wisdom;
import iq.ixnolio.smartschools.model.Wisdom_Table;

@AndroidEntryPoint
public class WisdomShowActivity extends Hilt_WisdomShowActivity {

    private Wisdom wisdom;
    private AppCompatTextView bodyTextView;
    private View share, copy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_dialog_wisdom);
        bodyTextView = findViewById(R.id.st_dialog_wisdom_content);
        share = findViewById(R.id.st_dialog_wisdom_share);
        copy = findViewById(R.id.st_dialog_wisdom_copy);
        reInt();
    }

    private void reInt() {
        String scId = getIntent().getStringExtra("scId");
        // A missing id reads as 0, which selects today's wisdom below.
        long wisdomId = getIntent().getLongExtra("id", 0);
        if (wisdomId > 0) {
            // querySingle yields null when no row matches both the id and the school id.
            wisdom = SQLite.select().from(Wisdom.class)
                    .where(Wisdom_Table.id.eq(wisdomId))
                    .and(BaseModel.scIdOp.eq(scId))
                    .querySingle();
        } else {
            wisdom = Wisdom.getTodayWisdom(scId);
        }
        if (wisdom != null) {
            initFields();
            setValues();
        } else {
            finish();
        }
    }

    /**
     * The listeners read the wisdom field at click time, so after a reload they act on the newest
     * record; setting them again replaces the earlier ones.
     */
    private void initFields() {
        share.setOnClickListener(v -> {
            if (wisdom != null) {
                CopyAndShareUtils.share(this, wisdom.getContent());
            }
        });
        copy.setOnClickListener(v -> {
            if (wisdom != null) {
                CopyAndShareUtils.copy(this, wisdom.getContent());
            }
        });
    }

    private void setValues() {
        bodyTextView.setText(wisdom.getContent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent inside reInt would still return the intent the activity was
        // first started with.
        setIntent(intent);
        reInt();
    }
}
