/*
 * Shows the wallpaper images full screen in a swipeable pager, starting at the page index passed
 * in the launching intent, with a Facebook banner below. The toolbar menu acts on whichever page
 * is current when an item is chosen. One item sets that image as the device wallpaper. The other
 * shares it, but only after the read-storage check: if the permission is already granted, sharing
 * runs at once. Otherwise a permission request is made, and onRequestPermissionsResult finishes
 * the share when the answer is a grant.
 */
package com.zenreria.priyanka.chopra.wallpapers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PageViewerActivity extends AppCompatActivity {
    /**
     * Read again in the menu handlers and in shareImage, so those actions always use the page
     * currently on screen, not the one the activity opened with.
     */
    private ViewPager viewPager_Wp;
    /**
     * Holds the "id" extra, used as the first page shown. Read only once, in onCreate.
     */
    private  int position_intent;
    private AdView adView_FB_VP;
    /**
     * Request code that ties requestStoragePermission to the matching branch in
     * onRequestPermissionsResult. Both sides must use the same value.
     */
    private static final int STORAGE_PERMISSION_CODE = 11;

    /**
     * Holds 80 entries: the 40 drawables in order, then the same 40 again in a different order.
     * Page n of the pager, the wallpaper set and the shared image all read index n. For example,
     * page 40 shows the same drawable as page 24.
     */
    private  int[] images_drawable = {
            R.drawable.priyanka_v1_01,R.drawable.priyanka_v1_02,R.drawable.priyanka_v1_03,R.drawable.priyanka_v1_04,R.drawable.priyanka_v1_05,
            R.drawable.priyanka_v1_06,R.drawable.priyanka_v1_07,R.drawable.priyanka_v1_08,R.drawable.priyanka_v1_09,R.drawable.priyanka_v1_10,
            R.drawable.priyanka_v1_11,R.drawable.priyanka_v1_12,R.drawable.priyanka_v1_13,R.drawable.priyanka_v1_14,R.drawable.priyanka_v1_15,
            R.drawable.priyanka_v1_16,R.drawable.priyanka_v1_17,R.drawable.priyanka_v1_18,R.drawable.priyanka_v1_19,R.drawable.priyanka_v1_20,
            R.drawable.priyanka_v1_21,R.drawable.priyanka_v1_22,R.drawable.priyanka_v1_23,R.drawable.priyanka_v1_24,R.drawable.priyanka_v1_25,
            R.drawable.priyanka_v1_26,R.drawable.priyanka_v1_27,R.drawable.priyanka_v1_28,R.drawable.priyanka_v1_29,R.drawable.priyanka_v1_30,
            R.drawable.priyanka_v1_31,R.drawable.priyanka_v1_32,R.drawable.priyanka_v1_33,R.drawable.priyanka_v1_34,R.drawable.priyanka_v1_35,
            R.drawable.priyanka_v1_36,R.drawable.priyanka_v1_37,R.drawable.priyanka_v1_38,R.drawable.priyanka_v1_39,R.drawable.priyanka_v1_40,

            R.drawable.priyanka_v1_25, R.drawable.priyanka_v1_26, R.drawable.priyanka_v1_27, R.drawable.priyanka_v1_28, R.drawable.priyanka_v1_13,
            R.drawable.priyanka_v1_14, R.drawable.priyanka_v1_15, R.drawable.priyanka_v1_16, R.drawable.priyanka_v1_29, R.drawable.priyanka_v1_30,
            R.drawable.priyanka_v1_31, R.drawable.priyanka_v1_32, R.drawable.priyanka_v1_37, R.drawable.priyanka_v1_38, R.drawable.priyanka_v1_39,
            R.drawable.priyanka_v1_40, R.drawable.priyanka_v1_09, R.drawable.priyanka_v1_10, R.drawable.priyanka_v1_11, R.drawable.priyanka_v1_12,
            R.drawable.priyanka_v1_33, R.drawable.priyanka_v1_34, R.drawable.priyanka_v1_35, R.drawable.priyanka_v1_36, R.drawable.priyanka_v1_05,
            R.drawable.priyanka_v1_06, R.drawable.priyanka_v1_07, R.drawable.priyanka_v1_08, R.drawable.priyanka_v1_17, R.drawable.priyanka_v1_18,
            R.drawable.priyanka_v1_19, R.drawable.priyanka_v1_20, R.drawable.priyanka_v1_01, R.drawable.priyanka_v1_02, R.drawable.priyanka_v1_03,
            R.drawable.priyanka_v1_04, R.drawable.priyanka_v1_21, R.drawable.priyanka_v1_22, R.drawable.priyanka_v1_23, R.drawable.priyanka_v1_24
    };

    ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_viewer);

        // Creates a 50dp-tall Facebook banner whose placement id comes from a string resource. It
        // only appears once it is added to the container below.
        adView_FB_VP = new AdView(PageViewerActivity.this,getString(R.string.Banner_FB_Main),AdSize.BANNER_HEIGHT_50);

        RelativeLayout adContainer = findViewById(R.id.fb_banner_vp);
        // Add the ad view to your activity layout
        adContainer.addView(adView_FB_VP);

        // Request an ad
        adView_FB_VP.loadAd();


        // Requires the launching intent to carry extras, because getExtras() is dereferenced
        // directly. If the "id" key is absent, getInt returns 0 and the pager opens on the first
        // page.
        position_intent = getIntent().getExtras().getInt("id");

        imageAdapter = new ImageAdapter(this);

        viewPager_Wp = findViewById(R.id.VP_Wallpaper);
        viewPager_Wp.setAdapter(new ImagePagerAdapter());

        // ViewPager clamps out-of-range indexes. A value of 100 therefore lands on the last page,
        // 79, and a negative value lands on page 0.
        viewPager_Wp.setCurrentItem(position_intent);

    }

    /**
     * Builds one ImageView per page on demand. The view itself serves as the page key, which is
     * why isViewFromObject can compare by identity.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count is the array length, 80, so valid positions are 0 to 79.
            return images_drawable.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page view is created with the application context, not the activity context.
            Context context = getApplicationContext();
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(images_drawable[position]);
            // FIT_XY stretches the image to the page bounds and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView, 0);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned for this position. Without this,
            // pages scrolled away from would stay attached to the pager.
            container.removeView((ImageView) object);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the setWallper and share ids that onOptionsItemSelected
        // compares against.
        MenuInflater inflater = new MenuInflater(getApplicationContext());
        inflater.inflate(R.menu.menu_individual,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("ResourceType")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.setWallper)
        {
            // Reads the current page at tap time, so the wallpaper matches what the user sees.
            int position = viewPager_Wp.getCurrentItem();

            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            try {
                // clear() resets to the system default before the new resource is applied. If
                // clear() throws IOException, setResource is skipped and only the failure toast
                // shows. Both calls need the SET_WALLPAPER permission.
                wallpaperManager.clear();
                wallpaperManager.setResource(images_drawable[position]);
                // The toast follows setResource, so it appears only when the wallpaper was set.
                Toast.makeText(getApplicationContext(), "Sucessfully Wallpaper Applied...", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Wallpaper could not be applied", Toast.LENGTH_LONG).show();
            }

        }

        // This check is independent of the wallpaper check above. Each tap matches at most one id,
        // and every path still falls through to the superclass result.
        if (item.getItemId() == R.id.share)
        {
            checkPermissions();

        }

        return super.onOptionsItemSelected(item);
    }

    private void checkPermissions() {

        // With permission already granted, the share happens immediately. Otherwise the request is
        // made, and the share resumes in onRequestPermissionsResult once the user grants it.
        if(isReadStorageAllowed()){
            //If permission is already having then showing the toast
            Toast.makeText(PageViewerActivity.this,"You already have the permission",Toast.LENGTH_LONG).show();
            //Exiting the method with return
            shareImage();
            return;
        }

        //If the app has not the permission then asking for the permission
        requestStoragePermission();
    }

    private void shareImage() {

        Toast.makeText(getApplicationContext(),"Processing....",Toast.LENGTH_SHORT).show();
        // Decodes the full-size drawable for the current page into a new bitmap on the main
        // thread.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),images_drawable[viewPager_Wp.getCurrentItem()]);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Inserts a new copy of the bitmap into the shared media store and returns its content URI
        // as a string. Every share therefore adds another image to the device gallery.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", "VikramImage");
        Uri screenshotUri = Uri.parse(path);
        intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        // Wraps the send intent in a chooser so the user picks the receiving app each time.
        startActivity(Intent.createChooser(intent, "Vikram Images"));
    }

    //We are calling this method to check the permission status
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    //Requesting permission
    private void requestStoragePermission(){

        // Whatever the rationale check returns, the request below is always made. The answer
        // arrives asynchronously in onRequestPermissionsResult with STORAGE_PERMISSION_CODE.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
            //If the user has denied the permission previously your code will come to this block
        }
        //And finally ask for the permission
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},STORAGE_PERMISSION_CODE);
    }


    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults can be empty if the request was interrupted. The length check below treats
        // that case as a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //Checking the request code of our request
        if(requestCode == STORAGE_PERMISSION_CODE){

            //If permission is granted
            if(grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

                //Displaying a toast
                Toast.makeText(this,"Permission granted now you can read the storage",Toast.LENGTH_LONG).show();
                // Only index 0 is checked, because exactly one permission was requested. A grant
                // continues the share that checkPermissions could not finish.
                shareImage();
            }else{
                //Displaying another toast if permission is not granted
                Toast.makeText(this,"Oops you just denied the permission",Toast.LENGTH_LONG).show();
            }
        }
    }
}
