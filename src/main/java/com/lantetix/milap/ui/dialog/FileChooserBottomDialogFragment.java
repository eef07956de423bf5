/*
 * Bottom sheet that lets the user pick camera or gallery as a file source and reports the choice
 * through a callback set by the caller. The host creates it with newInstance, registers a listener
 * through setOnFileTypeSelectListener, then shows it. Each of the two option rows passes its
 * FILE_TYPE code to the listener and closes the sheet, while the cancel row only closes it.
 */
package com.lantetix.milap.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lantetix.milap.R;

public class FileChooserBottomDialogFragment extends BottomSheetDialogFragment {

  /**
   * Integer codes handed to the listener; GALLERY is 1 and CAMERA is 2.
   */
  public static class FILE_TYPE{
    public static final int GALLERY = 1;
    public static final int CAMERA = 2;
  }

  public interface OnFileTypeSelectListener{
    void onFileTypeSelectListener(int fileType);
  }

  /**
   * Held only on the instance and not in the arguments, so a fragment the system recreates through
   * the empty constructor has no listener, and a tap then only dismisses.
   */
  private OnFileTypeSelectListener onFileTypeSelectListener;

  public void setOnFileTypeSelectListener(OnFileTypeSelectListener onFileTypeSelectListener) {
    this.onFileTypeSelectListener = onFileTypeSelectListener;
  }

  public FileChooserBottomDialogFragment() { }

  /**
   * The arguments bundle is empty; no data is passed in.
   */
  public static FileChooserBottomDialogFragment newInstance() {
    Bundle args = new Bundle();
    FileChooserBottomDialogFragment fragment = new FileChooserBottomDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.layout_file_chooser_dialog, container, false);
    view.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });


    LinearLayout llCamera = (LinearLayout) view.findViewById(R.id.ll_camera);
    llCamera.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener is optional; without one the tap still closes the sheet.
        if (onFileTypeSelectListener!=null)
          onFileTypeSelectListener.onFileTypeSelectListener(FILE_TYPE.CAMERA);
        dismiss();
      }
    });

    LinearLayout llGallery = (LinearLayout) view.findViewById(R.id.ll_gallery);
    llGallery.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (onFileTypeSelectListener!=null)
          onFileTypeSelectListener.onFileTypeSelectListener(FILE_TYPE.GALLERY);
        dismiss();
      }
    });



    return view;
  }

}
