/*
 * An activity that lets the user step through drawable backgrounds named d1 to d61 and set the
 * shown one as the device wallpaper. onCreate shows d1, loads a banner ad and two interstitial
 * ads, and sends clicks on the prev, ok and next images to onClick. The counter cont is the shared
 * state: prev and next change it with wraparound, pick the drawable by building its name, and at
 * set positions show one of the interstitials. Ok decodes that same drawable, scales it to the
 * display size and hands it to WallpaperManager.
 */
package meltevel.hddbzwallpapers;

import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.InputStream;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TelaEscolherWallpapers extends ActionBarActivity implements  View.OnClickListener {

 	/**
 	 * Number of the drawable on screen, kept in 1..61 by onClick; it starts at 1 to match the d1
 	 * background set in onCreate.
 	 */
 	int cont=1;
    RelativeLayout layout;
    WallpaperManager wallpaper;
    Resources res;
    InterstitialAd interstitial, interstitial1;
    /**
     * These requests are reused to reload each interstitial right after it is shown.
     */
    AdRequest adRequest1 = new AdRequest.Builder().build();
    AdRequest adRequest2 = new AdRequest.Builder().build();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_escolher_wallpapers);
        layout = (RelativeLayout) findViewById(R.id.layout_tela_escolher_wallpapers);
        res=getResources();

        layout.setBackgroundResource(R.drawable.d1);
        wallpaper = WallpaperManager.getInstance(getApplicationContext());
        ImageView prev = (ImageView) findViewById(R.id.imageViewPrev);
        ImageView ok = (ImageView) findViewById(R.id.imageViewOk);
        ImageView next = (ImageView) findViewById(R.id.imageViewNext);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        interstitial1 = new InterstitialAd(this);
        interstitial1.setAdUnitId("ca-app-pub-0000000000000000/0000000002");

        // Loaded up front because the display methods show an ad only when isLoaded is true; until
        // loading finishes, clicks show no ad.
        interstitial.loadAd(adRequest1);
        interstitial1.loadAd(adRequest2);

        prev.setOnClickListener(this);
        ok.setOnClickListener(this);
        next.setOnClickListener(this);

    }

    /**
     * If no ad is loaded, nothing happens and navigation goes on; after a show, a new ad is
     * requested so a later position can show one again.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.loadAd(adRequest1);
        }
    }
    public void displayInterstitial1(){
        if (interstitial1.isLoaded()){
            interstitial1.show();
            interstitial1.loadAd(adRequest2);
        }

    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.imageViewPrev:
                // Wallpapers d1..d61, wrapping around at the ends
                cont--;
                // Going back from d1 gives 0, which is replaced by 61.
                if (cont == 0)
                    cont = 61;
                // Going back, 3, 16, 25 and 36 trigger the first interstitial and 46, 54 and 61
                // the second; because 61 is also the wrap target, prev from d1 shows the second
                // one.
                if(cont==3 || cont==16 || cont==25|| cont==36) {
                    displayInterstitial();
                }
                if(cont==46 || cont == 54 || cont == 61){
                    displayInterstitial1();
                }
                // getIdentifier turns a name such as "d12" into its drawable id at runtime.
                layout.setBackgroundResource(res.getIdentifier("d"+cont,"drawable",getApplicationContext().getPackageName()));
                break;
            case R.id.imageViewOk:
                // Same name lookup as navigation, so the wallpaper set is the image currently
                // displayed.
                int resId = res.getIdentifier("d"+cont,"drawable",getApplicationContext().getPackageName());
                InputStream stream = getResources().openRawResource(resId);
                Bitmap b = BitmapFactory.decodeStream(stream);
                Display display = getWindowManager().getDefaultDisplay();
                int width = display.getWidth();
                int height = display.getHeight();
                // Scales to the exact screen width and height, so the image's aspect ratio is not
                // kept.
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(b, width, height, true);
                // Any exception from closing the stream or setting the wallpaper shows "Error!"
                // instead of "Success!".
                try {
                    stream.close();
                    wallpaper.setBitmap(resizedBitmap);
                    Toast.makeText(getApplicationContext(), "Success!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Error!", Toast.LENGTH_SHORT).show();
                }
            break;
            case R.id.imageViewNext:
                cont++;
                // Going forward from d61 wraps to d1.
                if (cont == 62)
                    cont = 1;
                // Going forward uses other trigger positions: 7, 13, 24 and 33 for the first
                // interstitial, 40, 51 and 60 for the second.
                if(cont==7 || cont==13 || cont==24|| cont==33) {
                 displayInterstitial();
                }
                if(cont==40 || cont == 51 || cont ==60){
                    displayInterstitial1();
                }
                layout.setBackgroundResource(res.getIdentifier("d"+cont,"drawable",getApplicationContext().getPackageName()));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
