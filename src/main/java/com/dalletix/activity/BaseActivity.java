/*
 * Shared screen shell with a toolbar, a navigation drawer and a bottom navigation bar, each wired
 * to start other screens. onCreate reads the saved token and the cached name and email, then fires
 * three independent asynchronous requests. The sub-menu reply feeds buildSideMenu and the drawer
 * adapter, and the profile reply overwrites the cached name, email and photo. The cart request
 * runs on every resume, and its list size becomes the badge count. Each request shows its own
 * progress dialog and dismisses it in both callbacks, and drawer taps arrive through onSelected
 * and onChildItemClick, which match entries by name.
 */
package com.dalletix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalletix.R;
import com.dalletix.activity.custom.ProgressDialog;
import com.dalletix.adapter.sidemenu_adapter.ChildAdapter;
import com.dalletix.adapter.sidemenu_adapter.SideMenuListAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.helper.Helper;
import com.dalletix.model.cartresponse.CartReposne;
import com.dalletix.model.cartresponse.CartResult;
import com.dalletix.model.sideMenuModel.SlideMenuData;
import com.dalletix.model.sideMenuSubModel.Datum;
import com.dalletix.model.sideMenuSubModel.SideMenuSubModel;
import com.dalletix.model.userprofile.UserProfileMeta;
import com.dalletix.model.userprofile.UserProfileResponse;
import com.dalletix.model.userprofile.UserProfileResult;
import com.dalletix.utils.GlobalData;
import com.dalletix.utils.MyPefDatabase;
import com.dalletix.utils.Preferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both drawer adapter listener interfaces, so the adapter calls back into this activity
 * for top-level rows and for nested sub-menu rows alike.
 */
public class BaseActivity extends AppCompatActivity implements SideMenuListAdapter.ContactAdapterListener, ChildAdapter.OnChildItemClickListener {
    public ImageView imgBack;
    DrawerLayout drawer_layout;
    public ImageView more_left, cart_image;
    ImageView imgSearch;
    Button tool_search_edittext;
    public TextView cart_count;
    TextView tvname_, tvemail_;
    String email_, name_;
    FrameLayout frameLayout;
    private List<SlideMenuData> sideMenuItems;
    private SideMenuListAdapter sideMenuListAdapter;
    public BottomNavigationView bottomNavigationView;
    ActionBarDrawerToggle toggle;
    RelativeLayout relativeLayoutToolbar;

    private RecyclerView mRv;
    private TextView mTextMessage;
    private TextView tv_version;
    /**
     * Sub-menu rows from the server: null until callApisubMenu gets a 2xx reply, and attached by
     * buildSideMenu only to the second drawer entry.
     */
    List<Datum> sideMenuChildData;
    /**
     * Auth token sent with every request in this class. It is assigned only in onCreate, so a
     * token saved later is not seen until the activity is created again.
     */
    String token = "";
    /**
     * Replaced wholesale by each successful status-true cart reply; its size is what the badge
     * shows.
     */
    List<CartResult> cartResultList1 = new ArrayList<>();
    private CircleImageView circleImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        // The token and the cached name and email are read before any view is filled or request
        // fired, because every request below sends this token.
        token = Preferences.getToken(this, "token");
        name_ = MyPefDatabase.getFromDB(this, "name_");
        email_ = MyPefDatabase.getFromDB(this, "useremail_");

        circleImageView = findViewById(R.id.civPhotoProfile);
        tv_version = findViewById(R.id.tv_version);
        imgBack = findViewById(R.id.imgBack);
        tvname_ = findViewById(R.id.tvname_);
        // The cached name and email show at once; getAccount replaces both if the profile request
        // returns a status-true reply.
        tvname_.setText(name_);
        tvemail_ = findViewById(R.id.tvemail_);
        tvemail_.setText(email_);
        cart_count = findViewById(R.id.cart_count);
        cart_image = findViewById(R.id.cart_image);
        more_left = findViewById(R.id.more_left);
        tool_search_edittext = findViewById(R.id.tool_search_edittext);
        imgSearch = findViewById(R.id.imgSearch);
        tool_search_edittext.setHint(R.string.search_for_medicine_wellness);
        frameLayout = findViewById(R.id.frameLayout);
        relativeLayoutToolbar = findViewById(R.id.Rl_toolbar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        drawer_layout = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer's open and close state
        // through the drawer listener registered next.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer_layout.addDrawerListener(toggle);
        // Both the search field and the search icon open the search screen; only the icon adds
        // CLEAR_TOP, which clears the screens above an existing search screen in the task.
        tool_search_edittext.setOnClickListener(v -> {
            startActivity(new Intent(this, ProductListSearchActivity.class));
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BaseActivity.this, ProductListSearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        more_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left toolbar icon is the explicit way to open the drawer from its start
                // edge.
                drawer_layout.openDrawer(GravityCompat.START);
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed means a tap first closes an open drawer before
                // leaving the screen.
                onBackPressed();
            }
        });
        cart_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP lets a cart screen already in the task come forward with everything
                // above it removed, instead of stacking a second one.
                startActivity(new Intent(BaseActivity.this, CartActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        bottomNavigationView = findViewById(R.id.nav_view1);
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // GlobalData.cart_quantity seeds the badge only when non-empty; otherwise the layout's own
        // text stays until the cart request answers.
        if (!GlobalData.cart_quantity.equals("")) {
            cart_count.setText(GlobalData.cart_quantity);
        }

        Animation slideInLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        // Setting the duration here overrides the one in the animation resource, so the toolbar
        // always slides in over 1000 ms.
        slideInLeftAnimation.setDuration(1000);
        relativeLayoutToolbar.startAnimation(slideInLeftAnimation);

        mRv = findViewById(R.id.mRv);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before any menu data exists. buildSideMenu fills it through addAll
        // once the sub-menu request answers.
        sideMenuListAdapter = new SideMenuListAdapter(this, sideMenuItems, this);
        mRv.setAdapter(sideMenuListAdapter);
        // The three calls run in parallel and their callbacks may arrive in any order; each
        // callback touches only its own views, so the order does not change the result.
        callApisubMenu();
        getAccount();
        setBuildVersion();
    }


    /**
     * Fetches the profile for the token. On a status-true reply it shows the name, email and photo
     * of the first data entry. A status-false reply shows the server message as a toast. A null
     * body, which Retrofit gives for a non-2xx reply, only dismisses the dialog.
     */
    private void getAccount(){
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");

        ApiInterface api = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        Call<UserProfileResponse> call = api.getProfile(token);
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(@NotNull Call<UserProfileResponse> call, @NotNull Response<UserProfileResponse> response) {
                progressDialog.dismiss();
                UserProfileResponse resModel = response.body();
                if (resModel != null) {
                    UserProfileMeta meta = resModel.getMeta();
                    if (meta.getStatus()) {
                        // Only index 0 of data is read, so a status-true reply is taken to hold at
                        // least one profile entry.
                        UserProfileResult dataInfo = resModel.getData().get(0);
                        tvname_.setText(dataInfo.getFullName());
                        tvemail_.setText(dataInfo.getUserEmailId());
                        // Glide shows the profile_name drawable while the photo loads and keeps it
                        // if loading fails or the URL is empty.
                        Glide
                                .with(BaseActivity.this)
                                .load(dataInfo.getProfilePic())
                                .apply(new RequestOptions()
                                        .error(R.drawable.profile_name)
                                        .placeholder(R.drawable.profile_name)
                                        .fitCenter())
                                .into(circleImageView);
                    } else {
                        Toast.makeText(getApplicationContext(), meta.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<UserProfileResponse> call, @NotNull Throwable t) {
                progressDialog.dismiss();
                // Network or parsing failures surface as a toast with the exception message.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the cart for the token and sets the badge to the number of entries in the reply's
     * data, not to any summed quantity. It is public and is called from onResume each time the
     * screen returns to the foreground.
     */
    public void callCartProductListAPI() {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        // Unlike the profile dialog, this one cannot be dismissed by the user, so it stays up
        // until one of the callbacks runs.
        progressDialog.setCancelable(false);
        ApiInterface api = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        Call<CartReposne> call = api.getcartproduct(token);
        call.enqueue(new Callback<CartReposne>() {
            @Override
            public void onResponse(Call<CartReposne> call, Response<CartReposne> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CartReposne cartResponse = response.body();
                    // A 2xx reply with no body shows a generic toast; a status-false reply falls
                    // through and leaves the badge as it was.
                    if (cartResponse == null) {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    } else if (cartResponse.getMeta().getStatus()) {
                        cartResultList1 = response.body().getData();
                        // For example, three entries give the text "3", and an empty list takes
                        // the else branch and shows "0".
                        if (cartResultList1.size() > 0) {
                            int size = cartResultList1.size();

                            cart_count.setText("" + size);
                        } else {
                            cart_count.setText("0");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CartReposne> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the refresh here keeps the badge current after returning from any screen that
        // changed the cart; it also runs once right after onCreate, on the first resume.
        callCartProductListAPI();
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the first back press, and only with the drawer closed does back
        // leave the screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.base, menu);
        return true;
    }

    /**
     * Every bottom tab starts its screen with CLEAR_TOP and a slide-in-from-right transition; home
     * and orders also pass the tab title as the "title" extra. Returning true marks the tab
     * selected, while an unknown id returns false and nothing is highlighted.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent homeIntent = new Intent(BaseActivity.this, MainHomeActivity.class);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    homeIntent.putExtra("title", item.getTitle());
                    startActivity(homeIntent);
                    // Each transition is applied right after startActivity, which is when
                    // overridePendingTransition takes effect.
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                    return true;

                case R.id.navigation_account:
                    Intent accIntent = new Intent(BaseActivity.this, AccountActivity.class);
                    accIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(accIntent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                    return true;

                case R.id.navigation_orders:
                    Intent orderIntent = new Intent(BaseActivity.this, OrderActivty.class);
                    orderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    orderIntent.putExtra("title", item.getTitle());
                    startActivity(orderIntent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                    return true;

                // The subscription tab opens the wishlist screen.
                case R.id.navigation_subscription:
                    Intent subsIntent = new Intent(BaseActivity.this, MyWishlistActivity.class);
                    subsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(subsIntent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                    return true;

                case R.id.navigation_wallet:
                    Intent wallIntent = new Intent(BaseActivity.this, WalletActivity.class);
                    wallIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(wallIntent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                    return true;
            }
            return false;
        }
    };

    /**
     * Fetches the drawer's sub-menu rows and, on a 2xx reply, stores them and builds the drawer.
     * This is the only caller of buildSideMenu, so a failed or non-2xx reply leaves the drawer
     * adapter without the entries built there.
     */
    private void callApisubMenu() {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "test");
        progressDialog.setCancelable(false);
        ApiInterface api = ApiClient.getRetrofitClient(this).create(ApiInterface.class);
        Call<SideMenuSubModel> call = api.getSideMenusubModal(token);
        call.enqueue(new Callback<SideMenuSubModel>() {
            @Override
            public void onResponse(Call<SideMenuSubModel> call, Response<SideMenuSubModel> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    SideMenuSubModel subMenuResponse = response.body();
                    sideMenuChildData = subMenuResponse.getData();
                    // The drawer is built only after the children arrive, so the second entry can
                    // carry them from the start.
                    buildSideMenu();
                }
            }

            @Override
            public void onFailure(Call<SideMenuSubModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(BaseActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds one entry per title in Helper.menuListtext, pairing each with the icon at the same
     * index in Helper.menuIcons. menuIcons must therefore be at least as long as menuListtext and
     * in the same order. With four titles, for example, the loop makes four entries, and only the
     * one at index 1 can get children.
     */
    private void buildSideMenu() {
        List<SlideMenuData> menuItems = new ArrayList<>();
        for (int i = 0; i < Helper.menuListtext.length; i++) {
            SlideMenuData data = new SlideMenuData();
            data.setName(Helper.menuListtext[i]);
            data.setIcon(Helper.menuIcons[i]);
            // the second menu entry carries the sub-menu loaded from the server
            if (i == 1) {
                // A null or empty list leaves the second entry without a child list.
                if (sideMenuChildData != null && sideMenuChildData.size() > 0) {
                    data.setChildModelList(sideMenuChildData);
                }
            }
            menuItems.add(data);
        }
        // The adapter receives the whole list in one call after the loop, rather than item by
        // item.
        sideMenuListAdapter.addAll(menuItems);
        System.out.println("" + menuItems.size());

    }

    /**
     * Routes top-level drawer taps by the entry's display name, ignoring case, so renaming a title
     * in Helper.menuListtext silently drops its route. Names with no branch start nothing, and the
     * drawer is not closed here.
     */
    @Override
    public void onSelected(SlideMenuData menuItem, int position) {
        if (menuItem.getName().equalsIgnoreCase("Home")) {
            Intent mainHome = new Intent(this, MainHomeActivity.class);
            mainHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainHome);
        } else if (menuItem.getName().equalsIgnoreCase("Account")) {
            Intent accIntent = new Intent(this, AccountActivity.class);
            accIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(accIntent);
        } else if (menuItem.getName().equalsIgnoreCase("Legal Information")) {
            Intent legalIntent = new Intent(this, LegalEnquiryActivity.class);
            legalIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(legalIntent);
        } else if (menuItem.getName().equalsIgnoreCase("orders")) {
            Intent orderIntent = new Intent(this, OrderActivty.class);
            orderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(orderIntent);
        } else if (menuItem.getName().equalsIgnoreCase("Contact Us")) {
            Intent contactIntent = new Intent(this, ContactUsActivity.class);
            contactIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(contactIntent);
        } else if (menuItem.getName().equalsIgnoreCase("Sign Out")) {
            // Sign out is confirmed in a dialog, and its Yes button does the actual sign-out.
            showAlertPopup("Are you sure you want to signout ?", "");
        }
    }

    /**
     * Each listed group name starts CategoriesActivity with the group name and the whole row as
     * extras. Passing the row as an extra requires Datum to be Serializable or Parcelable. A name
     * that matches no group starts nothing, yet the drawer is closed in every case.
     */
    @Override
    public void onChildItemClick(Datum child, int position) {
        if (child.getGroupName().equalsIgnoreCase("fitness")) {
            Intent intent = new Intent(this, CategoriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("groupName", child.getGroupName());
            intent.putExtra("groupName_Data", child);
            startActivity(intent);
        } else if (child.getGroupName().equalsIgnoreCase("family care")) {
            Intent intent = new Intent(this, CategoriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("groupName", child.getGroupName());
            intent.putExtra("groupName_Data", child);
            startActivity(intent);
        } else if (child.getGroupName().equalsIgnoreCase("Ayush")) {
            Intent intent = new Intent(this, CategoriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("groupName", child.getGroupName());
            intent.putExtra("groupName_Data", child);
            startActivity(intent);
        } else if (child.getGroupName().equalsIgnoreCase("treatments")) {
            Intent intent = new Intent(this, CategoriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("groupName", child.getGroupName());
            intent.putExtra("groupName_Data", child);
            startActivity(intent);
        } else if (child.getGroupName().equalsIgnoreCase("personal care")) {
            Intent intent = new Intent(this, CategoriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("groupName", child.getGroupName());
            intent.putExtra("groupName_Data", child);
            startActivity(intent);
        } else if (child.getGroupName().equalsIgnoreCase("lifestyle")) {
            Intent intent = new Intent(this, CategoriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("groupName", child.getGroupName());
            intent.putExtra("groupName_Data", child);
            startActivity(intent);
        } else if (child.getGroupName().equalsIgnoreCase("devices")) {
            Intent intent = new Intent(this, CategoriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("groupName", child.getGroupName());
            intent.putExtra("groupName_Data", child);
            startActivity(intent);
        }
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
    }


    /**
     * Builds a non-cancelable yes/no dialog, so it can close only through one of its buttons. Yes
     * opens sign-in as a fresh task, marks is_login false and finishes this screen; No just closes
     * the dialog.
     */
    private void showAlertPopup(String message, String yes) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        Intent loginIntent = new Intent(BaseActivity.this, SignInActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every screen in the task, so
                        // back from sign-in cannot return to a signed-in screen.
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                        Preferences.saveBoolean(BaseActivity.this, "is_login", false);
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows the installed versionName under an "App Version" label. The lookup is for this app's
     * own package name; if it throws anyway, the label keeps its layout text.
     */
    private void setBuildVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tv_version.setText("App Version : " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
