package com.velvanix.expert.expertoncar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class LaunchActivity extends Activity {
    private ImageView shumapps;
    private ImageView planet;
    private Animation animationPlanet;
    private Animation animationShum;
    private Thread timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch);//Вызываем отображение активити установленным лейт-аутом
        planet = findViewById(R.id.planet);
        shumapps = findViewById(R.id.shumapps);
        animationPlanet = AnimationUtils.loadAnimation(this, R.anim.combo); //Анимация вращения Солнца
        animationShum = AnimationUtils.loadAnimation(this, R.anim.scale); //Анимация масштабирования логотипа

        final int logoTimer = 4000;
        // The background thread waits 40 × 100 ms = 4000 ms, then opens the main screen.
        timer = new Thread(){
            public void run(){
                try {
                    for (int i=0;i<logoTimer;i+=100){
                        sleep(100);
                    }
                    //Запустим активити через 4 сек.
                    Intent mainIntent = new Intent("aircraftname.CarMainActivity");
                    startActivity(mainIntent);

                }catch (InterruptedException e){
                    // On interrupt the main screen is not started, but finally still closes the
                    // splash.
                    return;
                }finally {

                    // Finished in every case so Back never returns to the splash.
                    finish();
                }
            }
        };
        timer.start();
    }

    /**
     * A rotation or Back destroys this splash: its timer is stopped so the main screen opens only
     * from the splash on screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.interrupt();
    }

    /**
     * Animations start here so they replay whenever the screen comes back to the foreground.
     */
    protected void onResume(){
        super.onResume();
        planet.startAnimation(animationPlanet);
        shumapps.startAnimation(animationShum);
    }
}
