/*
 * Displays the passed name beside a blood group picked from the name's hash, so a given name
 * always gets the same group.
 */
package test.group.blood.bloodgrouptest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ResultActivity extends AppCompatActivity {

    private static final String[] GROUPS = {"A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // floorMod keeps the index in 0..7 even when the hash is negative. For example, "Ann"
        // hashes to 65985, and 65985 mod 8 is 1, which gives "A-". If the extra is missing, name
        // is null and hashCode throws.
        String name = getIntent().getStringExtra(HomeActivity.NAME);
        ((TextView) findViewById(R.id.tv_result))
                .setText(name + ": " + GROUPS[Math.floorMod(name.hashCode(), GROUPS.length)]);
    }
}
