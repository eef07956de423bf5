/*
 * Lists app tiles, each with a name, an icon and an installed badge, and routes a tap on a tile by
 * the item's action string. Known action strings open a screen inside this app through an Intent,
 * and the story ones also attach a CategoryId extra. Any other value falls to the default branch,
 * which launches the external package if it is installed and otherwise shows a dialog. Data
 * arrives through add into listData, which getItemCount, getObject and the click handler all read.
 * openAppOnPlayStore is the one helper used for store links.
 */
package com.lantetix.milap.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.AppMarketResponseModel;
import com.lantetix.milap.ui.activity.ImportantContactActivity;
import com.lantetix.milap.ui.activity.MovieUpdateActivity;
import com.lantetix.milap.ui.activity.StoryListActivity;
import com.lantetix.milap.ui.activity.gateEntry.GeMainActivity;
import com.lantetix.milap.ui.activity.leave.LeaveMainActivity;
import com.lantetix.milap.ui.activity.leave.LeaveMyAttendanceActivity;
import com.lantetix.milap.ui.activity.quiz.QuizListActivity;
import com.lantetix.milap.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class AppMarketAdapter extends RecyclerView.Adapter<AppMarketAdapter.ViewHolder> {

    private Context context;
    /**
     * Created empty in the constructor and filled only by add. Every position the RecyclerView
     * passes indexes into this list.
     */
    private List<AppMarketResponseModel> listData;
    private String TAG = AppMarketAdapter.class.getSimpleName();

    public AppMarketAdapter(Context context){
        this.context = context;
        listData = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AppMarketResponseModel object = getObject(position);
        holder.txtAppName.setText(object.getAppName());
        Utility.loadBannerImage(object.getAppIcon(),holder.imgAppIcon);
        // Checked on every bind, so the badge shows the install state at bind time. A package
        // installed while the list is visible only shows its badge once that row is bound again.
        if (Utility.isApplicationInstalled(context,object.getPackageName())){
            holder.imgAppInstallTag.setVisibility(View.VISIBLE);
        } else {
            holder.imgAppInstallTag.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and replaces the one left from the item this holder
        // showed before. A tap therefore acts on the position captured here.
        holder.llMainView.setOnClickListener(new View.OnClickListener() {
            // Kept on the listener between clicks. Each case assigns it, and the default branch
            // resets it to null so the check at the end starts nothing after that branch has done
            // its own handling.
            Intent intent;
            @Override
            public void onClick(View v) {
                // Reads the item again from listData at click time, using the bound position,
                // rather than reusing the object fetched during the bind.
                final AppMarketResponseModel object = getObject(position);
                        String actionData = object.getActionData();
                        // A null action string skips both the switch and the start below, so the
                        // tap does nothing.
                        if(actionData!=null) {
                            // A switch on a String compares with equals, so matching is exact and
                            // case-sensitive. For example, "movie" would not hit the "Movie" case
                            // and would fall to default.
                            switch (actionData) {
                                case "BalcoAttendance":
                                    intent = new Intent(context, LeaveMyAttendanceActivity.class);
                                    break;
                                case "Kiosk_Leave":
                                    intent = new Intent(context, LeaveMainActivity.class);
                                    break;
                                case "GateEntryExit":
                                    intent = new Intent(context, GeMainActivity.class);
                                    break;
                                case "mQuiz":
                                    intent = new Intent(context, QuizListActivity.class);
                                    break;
                                case "ImportantContact":
                                    intent = new Intent(context, ImportantContactActivity.class);
                                    break;
                                case "Movie":
                                    intent = new Intent(context, MovieUpdateActivity.class);
                                    break;
                                case "SecurityTips":
                                    intent = new Intent(context, StoryListActivity.class);
                                    // The four story cases all open StoryListActivity and differ
                                    // only in the CategoryId string extra they attach, "1" through
                                    // "4".
                                    intent.putExtra("CategoryId", "1");
                                    break;
                                case "HealthTips":
                                    intent = new Intent(context, StoryListActivity.class);
                                    intent.putExtra("CategoryId", "2");
                                    break;
                                case "NewsAndUpdate":
                                    intent = new Intent(context, StoryListActivity.class);
                                    intent.putExtra("CategoryId", "3");
                                    break;
                                case "OrganizationalAdvice":
                                    intent = new Intent(context, StoryListActivity.class);
                                    intent.putExtra("CategoryId", "4");
                                    break;
                                default: {
                                    try {
                                        // The package check runs before the install check, so a
                                        // null or empty package name never reaches
                                        // Utility.isApplicationInstalled or the package manager.
                                        // That case goes to the status dialogs below instead.
                                        if (object.getPackageName() != null && !object.getPackageName().isEmpty()) {
                                            if (Utility.isApplicationInstalled(context, object.getPackageName())) {
                                                // getLaunchIntentForPackage returns null when the
                                                // package has no launcher activity, so an installed
                                                // app without one is not opened and no message is
                                                // shown.
                                                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(object.getPackageName());
                                                if (launchIntent != null) {
                                                    // Sets a boolean extra named "data" to true on the
                                                    // intent that launches the external app.
                                                    launchIntent.putExtra("data", true);
                                                    context.startActivity(launchIntent);//null pointer check in case package name was not found
                                                }
                                            } else {
                                                // When the package is not installed, a dialog that
                                                // cannot be cancelled offers to open the package's
                                                // store listing. Cancel has a null listener, which
                                                // only closes the dialog.
                                                new AlertDialog.Builder(context)
                                                        .setTitle("Install application")
                                                        .setMessage(object.getAppName() + " Application is available in playStore.")
                                                        .setCancelable(false)
                                                        .setPositiveButton("Install Now", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                                dialog.dismiss();
                                                                openAppOnPlayStore(context, object.getPackageName());
                                                            }
                                                        }).setNegativeButton("Cancel", null).show();
                                            }
                                        } else {
                                            // Reached only when the package name is null or empty.
                                            // An appStatus of "Upcoming", in any letter case,
                                            // shows a notice, and any other status shows the
                                            // update prompt. A null status throws here and is
                                            // caught below, so no dialog appears.
                                            if (object.getAppStatus().equalsIgnoreCase("Upcoming")) {
                                                new AlertDialog.Builder(context)
                                                        .setTitle("Upcoming application")
                                                        .setMessage(object.getAppName() + " will be available soon.")
                                                        .setCancelable(false)
                                                        .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                                                            // The positive button of the upcoming notice only
                                                            // dismisses the dialog and starts nothing.
                                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                                dialog.dismiss();
                                                            }
                                                        }).setNegativeButton("Cancel", null).show();
                                            } else {
                                                new AlertDialog.Builder(context)
                                                        .setTitle("Update application")
                                                        .setMessage(object.getAppName() + " Application is available in new version.Please update your app.")
                                                        .setCancelable(false)
                                                        .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                                dialog.dismiss();
                                                                // Opens the store page for this app's own package,
                                                                // taken from context.getPackageName(), rather than
                                                                // the tile's package.
                                                                openAppOnPlayStore(context, context.getPackageName());
                                                            }
                                                        }).setNegativeButton("Cancel", null).show();
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Any exception raised in the default branch is printed,
                                        // and the tap ends with no screen opened. This includes a
                                        // failing startActivity and a null status.
                                        e.printStackTrace();
                                    }
                                    // Cleared after the default handling so the check below never
                                    // starts an Intent left from an earlier click on this tile.
                                    intent = null;

                                }
                            }
                    // Only the in-app screens reach this start. Each one receives an "actionData"
                    // extra holding the tile's action string.
                    if (intent!=null) {
                        intent.putExtra("actionData", object.getActionData());
                        context.startActivity(intent);
                    }
                }



            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_app_internal, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * A null list is ignored. Tiles are appended rather than replaced, so calling add twice with
     * the same list shows each tile twice unless clear is called in between.
     */
    public void add(List<AppMarketResponseModel> list){
        if (list == null){
            return;
        }
        this.listData.addAll(list);
        notifyDataSetChanged();
    }


    public boolean isEmpty() {
        return this.listData.isEmpty();
    }

    public void clear() {
        // Empties listData without notifying the view. The notifyDataSetChanged in the next add
        // redraws the rows.
        this.listData.clear();
    }

    public AppMarketResponseModel getObject(int position) {
        return listData.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * imgAppInstallTag is the installed badge that onBindViewHolder shows or hides.
         */
        ImageView imgAppIcon,imgAppInstallTag;
        TextView txtAppName;
        LinearLayout llMainView;

        ViewHolder(View view) {
            super(view);
            imgAppIcon = (ImageView) view.findViewById(R.id.img_app_icon);
            txtAppName = (TextView) view.findViewById(R.id.txt_app_name);
            imgAppInstallTag = view.findViewById(R.id.img_app_install_tag);
            // llMainView is the tap target for the whole tile, and the click handler is attached
            // to it rather than to the root item view.
            llMainView = view.findViewById(R.id.ll_main_view);
        }
    }

    private void openAppOnPlayStore(Context context,String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe1) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
