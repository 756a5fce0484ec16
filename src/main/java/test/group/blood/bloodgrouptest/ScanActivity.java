/*
 * Runs a hold-to-scan screen: pressing the scan area shows a bar that sweeps up and down, and
 * holding through the whole sweep opens ResultActivity. The touch listener and the animation
 * listener share the two boolean flags, which decide whether the end of the animation moves on.
 * Releasing early stops the bar and shows a toast. The name passed in from the launching intent is
 * forwarded unchanged to the result screen.
 */
package test.group.blood.bloodgrouptest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ScanActivity extends AppCompatActivity {


    TranslateAnimation translateAnimation;
    private ImageView ivScanBar;
    private ImageView ivScanArea;

    private TextView tvScanning;
    private String name = "";
    private int height = 0, width = 0;

    /**
     * AnimationRunning is set by the animation listener and DownClicked by touch events.
     * onAnimationEnd moves on only if DownClicked is still true.
     */
    boolean AnimationRunning = false, DownClicked = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        Constraints.initAds(findViewById(R.id.adViewBottom));

        setup();
        setupMotion();


    }

    /**
     * Only DOWN, UP and CANCEL are handled, and UP and CANCEL both count as a release. Other
     * actions such as MOVE are ignored, so each press starts exactly one new animation.
     */
    public void handleTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                actionDown();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                actionUp();
                break;

        }
    }

    private void setup() {
        tvScanning = findViewById(R.id.tv_scanning);
        ivScanBar = findViewById(R.id.iv_scan_bar);
        ivScanArea = findViewById(R.id.iv_scan_area);
        Intent intent = getIntent();
        // When the extra is absent, name stays "", so the result screen always receives a non-null
        // string.
        if (intent != null && intent.getStringExtra(HomeActivity.NAME) != null) {
            name = intent.getStringExtra(HomeActivity.NAME);
        }
    }

    private void setupMotion() {
        ivScanArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleTouchEvent(event);
                // Returning true consumes the gesture, so this view keeps receiving the later UP
                // or CANCEL event that ends the scan.
                return true;
            }
        });
    }

    private void actionDown() {
        ivScanBar.setVisibility(View.VISIBLE);
        // A width of 0 means the area has not been measured yet. Its size is read once, on the
        // first touch, after layout has run, and the bar is made 20 px wider than the area.
        if (width == 0) {
            height = ivScanArea.getHeight();
            width = ivScanArea.getWidth();
            ivScanBar.getLayoutParams().width = width + 20;
        }
        tvScanning.setVisibility(View.VISIBLE);
        DownClicked = true;
        animationSetup();


    }

    private void actionUp() {
        // released while the scan animation is still running
        DownClicked = false;
        if (AnimationRunning) {
            ivScanBar.clearAnimation();
            ivScanBar.setVisibility(View.GONE);
            Toast.makeText(this, "Please wait for scanning to complete", Toast.LENGTH_LONG).show();
        }
        tvScanning.setVisibility(View.GONE);


    }

    private void animationSetup() {
        // The bar moves vertically from -10 px to 250 px relative to its laid-out position.
        translateAnimation = new TranslateAnimation(0, 0, -10, 250);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                AnimationRunning = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationRunning = false;
                if (DownClicked) {
                    ivScanBar.setVisibility(View.GONE);
                    tvScanning.setVisibility(View.GONE);
                    nextActivity();

                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Running 3000 ms with 2 repeats in REVERSE mode gives three passes (down, up, down). The
        // finger must therefore be held for about 9000 ms before onAnimationEnd fires.
        translateAnimation.setDuration(3000);
        translateAnimation.setRepeatCount(2);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        ivScanBar.startAnimation(translateAnimation);
    }

    public void nextActivity() {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra(HomeActivity.NAME, name);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the result does
        // not return here.
        finish();
    }


}
