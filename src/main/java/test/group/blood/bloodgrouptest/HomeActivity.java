/*
 * Reads a name typed on the home screen and, on a tap of the scan button, opens ScanActivity
 * carrying it under NAME, the extra key that ResultActivity and the tests also use.
 */
package test.group.blood.bloodgrouptest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

public class HomeActivity extends AppCompatActivity {

    public static final String NAME = "name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        final EditText etName = findViewById(R.id.et_name);
        findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so the latest edit is sent, and an empty field
                // sends an empty string.
                startActivity(new Intent(HomeActivity.this, ScanActivity.class)
                        .putExtra(NAME, etName.getText().toString()));
            }
        });
    }
}
