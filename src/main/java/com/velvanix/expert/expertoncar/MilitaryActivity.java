/*
 * Category picker that starts the test screen for a range of vehicle indices and then closes
 * itself. A tap is stored first, then an interstitial ad is shown if one has loaded. play runs
 * when the ad closes, or at once when none is ready, so the ad listener depends on onClick having
 * set clickedView. Each category passes lower and upper index bounds to TestActivity as intent
 * extras; these are the same bounds ImageAdapter uses to count categories, lower inclusive and
 * upper exclusive.
 */
package com.velvanix.expert.expertoncar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MilitaryActivity extends Activity implements View.OnClickListener{
    /**
     * Bounds of the chosen category, copied into intent extras under the two tag keys.
     */
    private int upLimit;
    private int lowerLimit;
    private static final String UP_LIMIT_TAG = "upLimit";
    private static final String LOWER_LIMIT_TAG = "lowerLimit";
    /**
     * Button tapped before the ad shows, read by onAdClosed to carry on with that choice.
     */
    private View clickedView;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.military_variants_layout);

        //Инициализация межстраничной рекламы
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.banner_start));

        //Запрос о загрузке рекламы
        requestNewInterstitial();

        //Слушатель закрытия межстраничной рекламы
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //Подгрузка следующей межстраничной рекламы
                requestNewInterstitial();
                //Продоложение обработки событий
                play(clickedView);
            }
        });
    }
    @Override
    public void onClick(View v) {
        clickedView = v;
        // If no ad has loaded yet the tap goes straight to play, so a tap never waits for an ad.
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        else play(v);
    }
    private void play(View v){
        Intent intent = new Intent(this, TestActivity.class);
        // Each case starts TestActivity and finishes this screen, so Back from the test does not
        // return here; an id outside these cases starts nothing.
        switch (v.getId()){
            case R.id.allMilitaryButton: {
                // All vehicles: 0 to 222 spans every category range below.
                upLimit = 222;
                lowerLimit = 0;
                intent.putExtra(UP_LIMIT_TAG, upLimit);
                intent.putExtra(LOWER_LIMIT_TAG, lowerLimit);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.worldWarButton: {
                upLimit = 51;
                lowerLimit = 0;
                intent.putExtra(UP_LIMIT_TAG, upLimit);
                intent.putExtra(LOWER_LIMIT_TAG, lowerLimit);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.postwarMilitaryButton: {
                upLimit = 93;
                lowerLimit = 51;
                intent.putExtra(UP_LIMIT_TAG, upLimit);
                intent.putExtra(LOWER_LIMIT_TAG, lowerLimit);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.modernMilitaryButton: {
                upLimit = 137;
                lowerLimit = 93;
                intent.putExtra(UP_LIMIT_TAG, upLimit);
                intent.putExtra(LOWER_LIMIT_TAG, lowerLimit);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.SUVButton: {
                upLimit = 181;
                lowerLimit = 137;
                intent.putExtra(UP_LIMIT_TAG, upLimit);
                intent.putExtra(LOWER_LIMIT_TAG, lowerLimit);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.LuxuryButton: {
                upLimit = 222;
                lowerLimit = 181;
                intent.putExtra(UP_LIMIT_TAG, upLimit);
                intent.putExtra(LOWER_LIMIT_TAG, lowerLimit);
                startActivity(intent);
                finish();
                break;
            }
        }
    }
    /**
     * Builds a default request and starts loading; isLoaded in onClick reports when the ad is
     * ready.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

}
