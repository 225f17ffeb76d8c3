/*
 * Shows the signed-in user's account screen inside the inherited base layout, loads the profile
 * and address from the server, and lets the user change the name, the profile picture and the
 * shown address. init binds the views and calls getAccount, whose callback fills userProfile and
 * addressMain; the edit flows later read those two fields. A tap on iv_edit_profile toggles
 * isUpdate. While it is true, a tap on the picture opens a camera or gallery chooser, and
 * onActivityResult stores the chosen file in finalPathImage, which editProfile sends as a
 * multipart part on the next toggle. Address changes go from editAddressDialog to
 * callEditAddressApi, which writes the server's copy back into addressMain.
 */
package com.dalletix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.helper.ImagePath_MarshMallow;
import com.dalletix.model.selectedaddress.SelectedAddressAddressResult;
import com.dalletix.model.selectedaddress.SelectedAddressMeta;
import com.dalletix.model.selectedaddress.SelectedAddressResponse;
import com.dalletix.model.userprofile.UserAddressList;
import com.dalletix.model.userprofile.UserEditProfileResonse;
import com.dalletix.model.userprofile.UserProfileMeta;
import com.dalletix.model.userprofile.UserProfileResponse;
import com.dalletix.model.userprofile.UserProfileResult;
import com.dalletix.utils.Preferences;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click listener for the menu rows and edit icons in init, so every such
 * tap arrives in onClick and is dispatched there by view id.
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener  {

   /**
    * Assigned in onCreate before init runs; init calls getAccount, which passes this context to
    * ApiClient, so that order must be kept.
    */
   Context context;
    /**
     * Request code for the camera and storage permission request; onRequestPermissionsResult
     * matches it to resume with captureImage.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 103;
    /**
     * Request code 0 for the camera activity, kept apart from PICK_IMAGE_CODE's 1 so
     * onActivityResult can tell the two results apart.
     */
    private static final int RESULT_CAPTURE_IMAGE = 0;
    /**
     * file: URI of the photo file the camera should write; captureImage sets it before launching
     * and onActivityResult reads it back, because the camera result itself carries no path.
     */
    private Uri fileUri = null;
    EditText name,mobile;
    EditText et_pincode;
    private ImageView iv_edit_profile,iv_edit_address;
    private TextView tv_edit_update;
    /**
     * Edit-mode flag, true between the first and second tap on iv_edit_profile; picture selection
     * is only offered while it is true.
     */
    private boolean isUpdate=false;
    private CircleImageView imgProfileImage;
    private static final int MY_GALLERY_PERMISSION_CODE = 104;
    private static final int PICK_IMAGE_CODE = 1;
    private ImageView imgSearch, more_left,imgBack;
    LinearLayout tool_search_layout;
    /**
     * Auth token read from Preferences in init and passed as the first argument to every API call
     * in this class.
     */
    String token="";
    EditText edAddressTwo;
    /**
     * The profile from the last successful getAccount; null until that call succeeds.
     */
    private UserProfileResult userProfile;
    /**
     * The address entry currently shown; editAddressDialog pre-fills from it and
     * callEditAddressApi updates it in place and reads its id.
     */
    private UserAddressList addressMain;
    TextView tvAddress,signOUt,email;
    /**
     * Local file path of a newly chosen picture; an empty string means no new picture, and a
     * successful editProfile resets it to empty.
     */
    private String finalPathImage="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The account layout is inflated into the inherited frameLayout container, so it sits
        // inside the base screen with its bottom navigation.
        getLayoutInflater().inflate(R.layout.activity_account, frameLayout);
        // Unchecks the menu item at index 3, the fourth item of the inherited bottom navigation.
        bottomNavigationView.getMenu().getItem(3).setChecked(false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Locked closed so the navigation drawer cannot be swiped open on this screen.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Keeps the keyboard hidden on entry even though the screen holds editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

         context= this;
        init();
        // These views are looked up in init, so their visibility can only be set after init
        // returns; earlier they are still null.
        imgBack.setVisibility(View.VISIBLE);
        more_left.setVisibility(View.GONE);
        imgSearch.setVisibility(View.GONE);
        tool_search_layout.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, skipping any onBackPressed override
                // declared on AccountActivity.
                AccountActivity.super.onBackPressed();
            }
        });

    }

    /**
     * Binds every view field, wires the click listeners and reads the token, then starts the
     * profile load last, once all views the callback writes to are bound.
     */
    public void init()
    {

        imgBack=findViewById(R.id.imgBack);

        imgSearch = findViewById(R.id.imgSearch);
        edAddressTwo=findViewById(R.id.edAddressTwo);
        more_left = findViewById(R.id.more_left);
        imgBack=findViewById(R.id.imgBack);
        imgSearch=findViewById(R.id.imgSearch);
        iv_edit_profile = findViewById(R.id.iv_edit_profile);
        tv_edit_update=findViewById(R.id.tv_edit_update);
        imgProfileImage=findViewById(R.id.imgProfileImage);
        // Bound to the imgeditblack id, which is the id onClick matches to open the address
        // editor.
        iv_edit_address=findViewById(R.id.imgeditblack);
        tool_search_layout=findViewById(R.id.tool_search_layout);
        tvAddress = findViewById(R.id.edAddressOne);
        signOUt = findViewById(R.id.sign_out);
        email=findViewById(R.id.emailID);
        mobile=findViewById(R.id.tvmobile);
        name=findViewById(R.id.tvname);
        et_pincode=findViewById(R.id.et_pincode);
        LinearLayout ll_offer = findViewById(R.id.ll_offer);
        LinearLayout ll_help = findViewById(R.id.ll_help);
        LinearLayout ll_legal_info = findViewById(R.id.ll_legal_info);
         LinearLayout llSignOut = findViewById(R.id.ll_sign_out);
         LinearLayout ll_Payment = findViewById(R.id.ll_payment);
        LinearLayout ll_order_history = findViewById(R.id.ll_order_history);
        LinearLayout ll_consultHistory = findViewById(R.id.ll_consulthistory);


        ll_offer.setOnClickListener(this);
        ll_help.setOnClickListener(this);
        ll_legal_info.setOnClickListener(this);
         llSignOut.setOnClickListener(this);
         iv_edit_address.setOnClickListener(this);
         imgProfileImage.setOnClickListener(this);
        iv_edit_profile.setOnClickListener(this);
        ll_Payment.setOnClickListener(this);
        ll_order_history.setOnClickListener(this);
        ll_consultHistory.setOnClickListener(this);
        // The token must be read before getAccount, because the request sends it.
        token=Preferences.getToken(AccountActivity.this,"token");
        getAccount();
    }

     public void onClick_OrderHistory(View v)
     {
         // FLAG_ACTIVITY_CLEAR_TOP brings an existing OrderActivty in the task to the front and
         // closes everything above it, instead of stacking a second copy.
         Intent intent = new Intent(this, OrderActivty.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         startActivity(intent);
     }
    public void click_WalletPage(View v)
    {
        // Same clear-top launch as the order history, for WalletActivity.
        Intent intent = new Intent(this, WalletActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Shows a progress dialog and enqueues the profile request; Retrofit runs the callback on the
     * main thread, where it fills the name, mobile, email, picture and address views and stores
     * userProfile and addressMain.
     */
    public void getAccount() {

        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        Call<UserProfileResponse> call = ApiClient.getRetrofitClient(context).create(ApiInterface.class).getProfile(token);
        call.enqueue(new Callback<UserProfileResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NotNull Call<UserProfileResponse> call, @NotNull Response<UserProfileResponse> response)
            {
                // Dismissed first so the dialog closes on every response path, including a null
                // body.
                progressDialog.dismiss();
                // body() is null for a non-success HTTP status; the method then returns without a
                // message and the views keep their layout values.
                UserProfileResponse profileResponse=response.body();
               if(profileResponse!=null)
               {
                   UserProfileMeta profileMeta=profileResponse.getMeta();
                   if(profileMeta.getStatus())
                   {
                       // Only the first element of data is used, so data must hold at least one
                       // entry or get(0) throws.
                       UserProfileResult userProfileResult=profileResponse.getData().get(0);
                       userProfile=userProfileResult;

                       name.setText(userProfileResult.getFullName());
                       mobile.setText(userProfileResult.getMobile());
                       email.setText(userProfileResult.getUserEmailId());
                       // Glide shows the profile_name drawable while loading and when the URL
                       // fails or is null, and crops the result to a circle.
                       Glide.with(AccountActivity.this).load(userProfileResult.getProfilePic()).apply(new RequestOptions()
                               .placeholder(R.drawable.profile_name).error(R.drawable.profile_name)
                               .circleCrop())
                               .into(imgProfileImage);
                       // With exactly one address the pin code is shown alone; with several it is
                       // shown after the state, so state North and pin 560001 show as "North
                       // 560001".
                       if(userProfileResult.getAddress().size()==1)
                       {
                           UserAddressList userAddressLis=userProfileResult.getAddress().get(0);
                           addressMain=userAddressLis;

                           tvAddress.setText(userAddressLis.getStreetAddress());
                           edAddressTwo.setText(userAddressLis.getCountry()+" "+userAddressLis.getCity());
                           et_pincode.setText(String.valueOf(userAddressLis.getPinCode()));
                       }
                       else
                       {

                           // An empty address list runs the loop zero times and leaves the address
                           // fields as they were. The default entry is shown; until it is reached
                           // the first entry stands in, and a later entry does not replace it.
                           for(UserAddressList userAddressList:userProfileResult.getAddress())
                           {
                               // Trace with [A, B(default)]: on A, addressMain is null, so entry 0
                               // (A) is shown; on B the default branch overwrites every field and
                               // addressMain with B.
                               if(userAddressList.getIsDefault())
                               {
                                       tvAddress.setText(userAddressList.getStreetAddress());
                                       edAddressTwo.setText(userAddressList.getCountry()+" "+userAddressList.getCity());
                                   et_pincode.setText(userAddressList.getState()+" "+userAddressList.getPinCode());
                                   addressMain=userAddressList;
                               }else if(addressMain==null) {
                                   // The fallback reads index 0 rather than the loop item; it only
                                   // runs while addressMain is null, which is on the first pass,
                                   // where the two are the same entry.
                                   addressMain=userProfileResult.getAddress().get(0);
                                   tvAddress.setText(userProfileResult.getAddress().get(0).getStreetAddress());
                                   edAddressTwo.setText(userProfileResult.getAddress().get(0).getCountry()+" "+userProfileResult.getAddress().get(0).getCity());
                                   et_pincode.setText(userProfileResult.getAddress().get(0).getState()+" "+""+userProfileResult.getAddress().get(0).getPinCode());

                               }
                               }


                       }

                   }else {
                       // A false status shows the server's message and leaves every view
                       // unchanged.
                       Toast.makeText(getApplicationContext(), profileMeta.getMsg(), Toast.LENGTH_LONG).show();

                   }

               }
            }
            @Override
            public void onFailure(@NotNull Call<UserProfileResponse> call, @NotNull Throwable t) {
                // On a network or parsing failure the throwable's message is shown and the views
                // keep their layout values.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onClick(View view)
    {
        // Ids with no case here, such as ll_payment and ll_order_history, fall through with no
        // action.
        switch (view.getId()) {


             case R.id.ll_help:
                 startActivity(new Intent(AccountActivity.this, HelpActivity.class));
               break;
             case R.id.ll_legal_info:
                 startActivity(new Intent(AccountActivity.this, LegalEnquiryActivity.class));
               // The slide-in animation applies only to the legal info screen;
               // overridePendingTransition must follow startActivity to affect that transition.
               overridePendingTransition( R.anim.slide_in_right, R.anim.anim_nothing );
                 break;
             case R.id.ll_offer:
                 startActivity(new Intent(AccountActivity.this, OfferActivity.class));
                 break;
             case R.id.ll_consulthistory:
                 startActivity(new Intent(AccountActivity.this, OnlineConsultation.class));
                 break;
             case R.id.ll_sign_out:
                 // Sign-out goes through a confirmation dialog; nothing changes until the user
                 // picks Yes.
                 showAlertPopup("Are you sure you want to signout ?","");
                 break;

                 case R.id.imgeditblack:
                 	// The editor opens only when the address line shows text; getAccount fills
                 	// that line from the same entry it stores in addressMain, which the dialog
                 	// reads.
                 	if (tvAddress.getText().toString().length()>0){

                        editAddressDialog();
                    }
				 break;

             case R.id.imgProfileImage:
           	// A tap on the picture does nothing outside edit mode.
           	if(isUpdate)
                 openImageSelectDialog();
               break;

            case R.id.iv_edit_profile:

			// Toggles between edit mode and saving the edited profile
			if (!isUpdate)
            {
                // Only the name becomes editable; the mobile number stays locked in both modes.
                name.setFocusable(true);
                name.setFocusableInTouchMode(true);
                mobile.setFocusable(false);
                mobile.setFocusableInTouchMode(false);
                // The check-mark icon and the "Update" label mark that the next tap saves.
                iv_edit_profile.setImageResource(R.drawable.ic_check_white_24dp);
                isUpdate = true;
                tv_edit_update.setText("Update");
            } else
            {
                // The clauses are joined with OR, so a non-empty name alone is enough to send the
                // request, even when it matches the stored name. userProfile is set only by a
                // successful getAccount; without it the first clause does not count.
                if((userProfile!=null && !name.getText().toString().equalsIgnoreCase(userProfile.getFullName())) || !name.getText().toString().equalsIgnoreCase("") || !finalPathImage.equalsIgnoreCase("") ){
                // editProfile is asynchronous, so the screen leaves edit mode at once, before the
                // server answers and whatever the outcome.
                editProfile();
            }
                // The name is locked again and the icon and label return to their edit state.
                name.setFocusable(false);
                name.setFocusableInTouchMode(false);
                iv_edit_profile.setImageResource(R.drawable.edit_white);
                isUpdate=false;
                tv_edit_update.setText("Edit");
            }

			break;

        }
    }

    /**
     * Builds a multipart request with the name as a text/plain part and, when a picture was
     * chosen, a profilePic file part, then calls the matching editProfile overload; a successful
     * response shows the server's stored name.
     */
    private void editProfile()
    {

         final ProgressDialog progressDialog = new ProgressDialog();
         progressDialog.show(getSupportFragmentManager(), "test");

        boolean hasImage=false;


        RequestBody namePart=RequestBody.create(MediaType.parse("text/plain") ,name.getText().toString());
        MultipartBody.Part body = null;
        // An empty path means no picture was chosen since the last successful save, so only the
        // name is sent.
        if(!finalPathImage.equalsIgnoreCase("")){
        File file = new File(finalPathImage);

        RequestBody requestFile =

                RequestBody.create(MediaType.parse("image/*"), file);


        // The form field is named profilePic and the filename is the path's last segment; a path
        // ending in /profile/IMG_a.jpg is sent as IMG_a.jpg.
        body = MultipartBody.Part.createFormData("profilePic", file.getName(), requestFile);
        hasImage=true;

        }
        Call<UserEditProfileResonse> call;
        ApiInterface apiInterface = ApiClient.getRetrofitClient(AccountActivity.this).create(ApiInterface.class);

        // The interface has two overloads, one without the file part, so a name-only save sends no
        // empty picture part.
        if(hasImage)
        {
            call = apiInterface.editProfile(token, namePart, body);
        }
        else{
            call = apiInterface.editProfile(token, namePart);
        }
         call.enqueue(new Callback<UserEditProfileResonse>() {
             @Override
             public void onResponse(@NotNull Call<UserEditProfileResonse> call, @NotNull Response<UserEditProfileResonse> response) {
                 progressDialog.dismiss();
                 UserEditProfileResonse editProfileResonse = response.body();
                 if (editProfileResonse != null) {
                     UserProfileMeta userProfileMeta = editProfileResonse.getMeta();
                     // On success the field shows the server's stored name and the path is
                     // cleared; on a false status nothing is shown and finalPathImage keeps its
                     // value, so the picture is sent again on the next save.
                     if (userProfileMeta.getStatus()) {

                         Toast.makeText(AccountActivity.this, userProfileMeta.getMsg(),Toast.LENGTH_SHORT).show();
                         UserProfileResult result = editProfileResonse.getData();
                         name.setText(result.getFullName());
                        finalPathImage="";
                     }
                 }
             }

             @Override
             public void onFailure(@NotNull Call<UserEditProfileResonse> call, @NotNull Throwable t) {
                 progressDialog.dismiss();
                 // A failed request leaves the typed name in place and finalPathImage unchanged.
                 Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
             }

         });
    }
    /**
     * Only the message argument is shown; setCancelable(false) means the dialog closes only
     * through No or Yes, not through back or an outside tap.
     */
    private void showAlertPopup(String message, String title)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        // NEW_TASK together with CLEAR_TASK empties the whole task, so back from
                        // SignInActivity cannot return to the account screens.
                        Intent loginIntent = new Intent(AccountActivity.this, SignInActivity.class);
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                        // Stores false under "is_login" in Preferences, then finish closes this
                        // screen.
                        Preferences.saveBoolean(AccountActivity.this, "is_login", false);
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Opens a full-width dialog with three buttons: button_ok starts the camera flow, button_ok1
     * the gallery flow and button_cancel just closes it.
     */
    private void openImageSelectDialog()
    {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.customediologe1);
            dialog.setCanceledOnTouchOutside(true);


            final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

            // getWindow can return null, so the size and gravity are applied only when a window
            // exists.
            if (dialog.getWindow() != null) {

                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // Full width and content height, centered on the screen.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                dialog.getWindow().setAttributes(layoutParams);
            }
            Button button_ok = dialog.findViewById(R.id.button_ok);
            button_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chooser is dismissed before the camera flow starts, so it is not left
                    // behind the camera or the permission prompt.
                    dialog.dismiss();
                    openCamera();
                }
            });
            Button button_ok1 = dialog.findViewById(R.id.button_ok1);
            button_ok1.setOnClickListener(new View.OnClickListener() {
                // The annotation carries openGallery's API-level requirement up to this handler;
                // it adds no runtime version check.
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    openGallery();

                }
            });
            Button button_cancel = dialog.findViewById(R.id.button_cancel);
            button_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

    private void openCamera() {
        // && binds tighter than ||, so this reads as camera missing OR storage missing;
        // ActivityCompat.checkSelfPermission is the method inherited from ContextCompat, so each
        // pair repeats one test.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Both permissions are requested together; the answer arrives in
            // onRequestPermissionsResult under MY_CAMERA_PERMISSION_CODE.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_CAMERA_PERMISSION_CODE);
        } else {
            captureImage();
        }
    }

    /**
     * Creates the target file URI, stores it in fileUri and passes it as EXTRA_OUTPUT so the
     * camera writes the full-size photo there, then launches the camera for RESULT_CAPTURE_IMAGE.
     */
    private void captureImage() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Below Android N the file: URI is passed directly; from N on, handing a file: URI to
        // another app throws FileUriExposedException, so it is wrapped in a content URI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fileUri = getOutputMediaFileUri(AccountActivity.this);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        } else {
            fileUri = getOutputMediaFileUri(AccountActivity.this);
            // fileUri is a file: URI, so getPath gives the plain filesystem path FileProvider
            // needs.
            File newFile = new File(fileUri.getPath());
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared in the manifest that covers this directory.
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", newFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        }

        // Grants the camera app read access to the content URI it receives.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // resolveActivity returns null when no app handles image capture; the request is then
        // dropped without any message.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(cameraIntent, RESULT_CAPTURE_IMAGE);
        }
    }

     /**
      * Builds a file: URI under the app's external Pictures directory in a "profile" subfolder,
      * named from the current time; only the URI is created, the camera writes the file.
      */
     public static Uri getOutputMediaFileUri(Context context) {
        File fileDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "profile");

        if (!fileDir.exists()) {
            // mkdir creates one level only, so the Pictures directory returned by
            // getExternalFilesDir must already exist.
            if (fileDir.mkdir()) {
                Log.e("Create Directory", "Main Directory Created : " + fileDir);
            }
        }
        // A capture at 09:05:03 yields a name ending in _090503.jpg; two captures within the same
        // second get the same name.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        return Uri.fromFile(new File(fileDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg"));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void openGallery() {
        // Both checks are joined with &&, so permissions are requested only when neither is
        // granted; if either one is granted the picker opens directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            // READ comes first in the array, and onRequestPermissionsResult checks only that first
            // result before opening the picker.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_GALLERY_PERMISSION_CODE);
        } else {
            browseImage();
        }
    }
    private void browseImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // The result arrives in onActivityResult under PICK_IMAGE_CODE.
        startActivityForResult(Intent.createChooser(intent, "Select Image"), PICK_IMAGE_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera needs both results granted, which is why it checks that at least two exist; a
        // denial simply does nothing, with no message.
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                captureImage();
            }
        } else if (requestCode == MY_GALLERY_PERMISSION_CODE) {
            // The gallery flow needs only the first result, the read permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                browseImage();
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery leaves finalPathImage and the shown picture unchanged.
        if (resultCode == RESULT_OK) {
            // RESULT_CAPTURE_IMAGE is the camera request, and the gallery result comes back under
            // PICK_IMAGE_CODE. The path here comes from fileUri, which was set before the camera
            // launched.
            if (requestCode == RESULT_CAPTURE_IMAGE) {
                try {
                    String picturePath;
                    // From API 23 on the path comes from ImagePath_MarshMallow.getPath; on older
                    // versions the URI's own path is used.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        picturePath = ImagePath_MarshMallow.getPath(this, fileUri);
                    } else {
                        picturePath = fileUri.getPath();
                    }

                    // The path is stored before the preview load, so the next save sends this
                    // picture.
                    finalPathImage = picturePath;

                    Glide.with(this).load(picturePath)
                            .apply(new RequestOptions().placeholder(R.drawable.profile_name)
                                    .error(R.drawable.profile_name)
                                    .circleCrop())

                            .into(imgProfileImage);
                }
                catch (Exception e)
                {
                    // Any exception is only printed; the user sees no message and the previous
                    // picture stays.
                    e.printStackTrace();
                }

            } else if (requestCode == PICK_IMAGE_CODE) {
                try {
                    // data can be null or hold no URI; the NullPointerException that follows is
                    // caught below and the picture stays unchanged.
                    Uri picUri = data.getData();
                    String picturePath;

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        picturePath = ImagePath_MarshMallow.getPath(this, picUri);
                    } else {
                        picturePath = picUri.getPath();
                    }

                    // Same as the camera branch: the path waits in finalPathImage until the next
                    // save.
                    finalPathImage = picturePath;
                    Glide.with(this).load(picturePath)
                            .apply(new RequestOptions().placeholder(R.drawable.profile_name)
                                    .error(R.drawable.profile_name)
                                    .circleCrop())

                            .into(imgProfileImage);
                } catch (Exception e) {
                    // Failures are printed only, with no message to the user.
                    e.printStackTrace();

                }


            }
        }
    }
    /**
     * Shows a non-cancelable dialog pre-filled from addressMain; Save checks the fields in order,
     * stops with a toast at the first empty one, and otherwise builds a JSON body and passes it to
     * callEditAddressApi.
     */
    private void editAddressDialog() {

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent, so the dialog supplies the layout params when setView
        // attaches it.
        final View dialogView = inflater.inflate(R.layout.edit_address_dialoge, null);
        dialogBuilder.setView(dialogView);

        Button cancel = dialogView.findViewById(R.id.button_cancel_address);
        Button save = dialogView.findViewById(R.id.button_save_address);
        ImageView closeImage = dialogView.findViewById(R.id.imageView3);
        final EditText editname = dialogView.findViewById(R.id.et_name);
        // addressMain is the address getAccount shows. Every pre-filled field here reads from it.
        editname.setText(addressMain.getFullName());
        final EditText et_country = dialogView.findViewById(R.id.et_country);
        et_country.setText(addressMain.getCountry());
        final EditText et_state = dialogView.findViewById(R.id.et_state);
        et_state.setText(addressMain.getState());
        final EditText et_pincode = dialogView.findViewById(R.id.et_pincode);
        // Concatenating with "" turns the pin code into text for the field.
        et_pincode.setText(""+addressMain.getPinCode());
        final EditText et_city = dialogView.findViewById(R.id.et_city);
        et_city.setText(addressMain.getCity());
        final EditText et_streetadress = dialogView.findViewById(R.id.et_streetadress);
        et_streetadress.setText(addressMain.getStreetAddress());
        // The special-instruction field starts empty and is required by Save, so it must be typed
        // each time the dialog is used.
        final EditText et_specialInst = dialogView.findViewById(R.id.et_specialInst);
        final androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
        // Not cancelable, so only the cancel button, the close image or a valid Save closes the
        // dialog.
        alertDialog.setCancelable(false);
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Listeners attached after show still take effect, because clicks are handled on the main
        // thread only after this method returns.
        alertDialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each check compares with the empty string, so a field holding only spaces
                // passes.
                if (editname.getText().toString().equalsIgnoreCase(""))
                    Toast.makeText(AccountActivity.this, " Please Enter your name ", Toast.LENGTH_SHORT).show();

                else if (et_country.getText().toString().equalsIgnoreCase(""))
                    Toast.makeText(AccountActivity.this, " Please Enter your Country Name ", Toast.LENGTH_SHORT).show();

                else if (et_city.getText().toString().equalsIgnoreCase(""))
                    Toast.makeText(AccountActivity.this, " Please Enter your City Name ", Toast.LENGTH_SHORT).show();

                else if (et_state.getText().toString().equalsIgnoreCase(""))
                    Toast.makeText(AccountActivity.this, " Please Enter your State Name ", Toast.LENGTH_SHORT).show();

                else if (et_pincode.getText().toString().equalsIgnoreCase(""))
                    Toast.makeText(AccountActivity.this, " Please Enter your  Pincode Name ", Toast.LENGTH_SHORT).show();

                else if (et_streetadress.getText().toString().equalsIgnoreCase(""))
                    Toast.makeText(AccountActivity.this, " Please Enter your  Street Address ", Toast.LENGTH_SHORT).show();

                else if (et_specialInst.getText().toString().equalsIgnoreCase(""))
                    Toast.makeText(AccountActivity.this, " Please Enter Special Instruction ", Toast.LENGTH_SHORT).show();

                else {

                    // Field names are sent exactly as written here, and the pin code is sent as a
                    // string, not a number.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("fullName", editname.getText().toString());
                    jsonObject.addProperty("country", et_country.getText().toString());
                    jsonObject.addProperty("state", et_state.getText().toString());
                    jsonObject.addProperty("pinCode", et_pincode.getText().toString());
                    jsonObject.addProperty("city", et_city.getText().toString());
                    jsonObject.addProperty("specialInstraction", et_specialInst.getText().toString());
                    jsonObject.addProperty("streetAddress", et_streetadress.getText().toString());

                    // The dialog closes before the request is sent; if the request fails the typed
                    // values are not kept anywhere.
                    alertDialog.dismiss();
                    callEditAddressApi(jsonObject);
                }
            }
        });
    }

    /**
     * Sends the edited address for addressMain's id and, on success, finds that id in the returned
     * address list and copies its values into the views and into addressMain, so a reopened dialog
     * shows the saved values.
     */
    private void callEditAddressApi(JsonObject jsonObject)
    {
        // Read once and kept final so the callback compares against the id that was sent, and can
        // capture it.
        final String addressid=addressMain.getId();

        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");

        Call<SelectedAddressResponse> call = ApiClient.getRetrofitClient(AccountActivity.this).create(ApiInterface.class).callEditAddress(token,addressid,jsonObject);
        call.enqueue(new Callback<SelectedAddressResponse>() {
            @Override
            public void onResponse(@NotNull Call<SelectedAddressResponse> call, @NotNull Response<SelectedAddressResponse> response) {
                progressDialog.dismiss();

                SelectedAddressResponse selectedAddressResponse = response.body();
                // A null body, as for a non-success HTTP status, ends the callback with no
                // message.
                if (selectedAddressResponse == null) {
                    return;
                }
                SelectedAddressMeta selectedAddressMeta = selectedAddressResponse.getMeta();

                if (selectedAddressMeta.getStatus())
                {
                    // An empty returned list updates nothing and shows no message, even on
                    // success.
                    if(!selectedAddressResponse.getData().getAddress().isEmpty()){

                        for(SelectedAddressAddressResult item:selectedAddressResponse.getData().getAddress()){

                            // Ids are compared ignoring case.
                            if(item.getId().equalsIgnoreCase(addressid))
                            {
                                tvAddress.setText(item.getStreetAddress());
                                edAddressTwo.setText(item.getCountry()+" "+item.getCity());
                                // Shown as getAccount shows it: the pin code alone when it is the
                                // only address, after the state otherwise.
                                et_pincode.setText(selectedAddressResponse.getData().getAddress().size()==1 ? String.valueOf(item.getPinCode()) : item.getState()+" "+item.getPinCode());
                                // The special instruction is not copied back, since addressMain's
                                // fields are set only for name, street, city, country, pin code
                                // and state here.
                                addressMain.setFullName(item.getFullName());
                                addressMain.setStreetAddress(item.getStreetAddress());
                                addressMain.setCity(item.getCity());
                                addressMain.setCountry(item.getCountry());
                                addressMain.setPinCode(item.getPinCode());
                                addressMain.setState(item.getState());
                                // The success message is shown once for each matching entry in the
                                // list.
                                Toast.makeText(getApplicationContext(), selectedAddressMeta.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }


                }
                else {
                    // A false status shows the server's message and leaves the views and
                    // addressMain unchanged.
                    Toast.makeText(getApplicationContext(), selectedAddressMeta.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NotNull Call<SelectedAddressResponse> call, @NotNull Throwable t) {
                progressDialog.dismiss();
                // A failed request shows the throwable's message; the shown address stays as it
                // was.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
