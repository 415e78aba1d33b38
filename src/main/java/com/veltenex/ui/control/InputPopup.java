/*
 * Wraps a top-of-screen dialog with one text field, a title and confirm/cancel buttons. The
 * constructor inflates the layout and sets up the dialog, setters shape the field and title, and
 * showAtTop wires ConfirmClickListener and CancelClickListener. Those report to the weakly held
 * EditCallback and then call onDestroy, after which the fields are null and the popup cannot be
 * shown again.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.session.ContextUtil;
import com.veltenex.ui.base.BaseDialog;
import com.veltenex.util.ViewUtils;

import java.lang.ref.WeakReference;

public class InputPopup {
	ViewGroup popupDialogView;
	EditText editTextField;
	
	/**
	 * Weak, so the popup does not keep the callback alive; listeners check both the reference and
	 * its target.
	 */
	WeakReference<EditCallback> mCallback;
	BaseDialog popup;
	
	private TextView	titleView;
	
	public static final int LINE_MODE_SINGLE = 0;
	public static final int LINE_MODE_MULTIPLE = 1;
	
	public InputPopup(Context context){
		buildUI(context);
	}
	
	public void setIstappingCancelable(boolean bCancel){
		popup.setCanceledOnTouchOutside(bCancel);
	}
	
	/**
	 * Called from the constructor through buildUI, so an override runs before the subclass's
	 * fields are initialized; the layout it names needs text_content and dialog_title views.
	 */
	protected int getResourceID(){
		return Layout2.bt_edit_text_popup;
	}
	
	private void buildUI(Context context){
		popupDialogView = 
				(ViewGroup) LayoutInflater.from(context).inflate(getResourceID(), null, true);
		editTextField = (EditText)popupDialogView.findViewById(R.id.text_content);
		titleView = (TextView) popupDialogView.findViewById(R.id.dialog_title);
		popup = new BaseDialog(context);
		popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setContentView(popupDialogView);
		popup.setDismissListener(new InputDismissListener(this));
		// Single-line is the default until a caller picks another mode.
		setInputMode(LINE_MODE_SINGLE);
		popup.setOnShowListener(new InputShowListener(this, context));
	}
	
	/**
	 * Replaces every existing input filter with one length cap.
	 */
	public void setTextLength(final int length){
		if(editTextField!=null){
			InputFilter[] filterArray = new InputFilter[1];  
			filterArray[0] = new InputFilter.LengthFilter(length);
			editTextField.setFilters(filterArray);
		}
	}
	public void setCallBack(final EditCallback editCallback){
		mCallback = new WeakReference<EditCallback>(editCallback);
	}
	
	public void setInputMode(final int mode){
		switch(mode){
		case LINE_MODE_SINGLE:{
			editTextField.setSingleLine(true);
			break;
		}
		case LINE_MODE_MULTIPLE:{
		    // Replaces the whole input type with multi-line text.
		    editTextField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		    // The field grows to at most 5 lines and wraps text instead of scrolling sideways.
		    editTextField.setMaxLines(5);
		    editTextField.setHorizontallyScrolling(false);
			break;
		}
		}
	}
	
	public void setInputMode(final int mode, final int editextLine){
		switch(mode){
		case LINE_MODE_SINGLE:{
			editTextField.setSingleLine(true);
			break;
		}
		case LINE_MODE_MULTIPLE:{
		    editTextField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		    editTextField.setMaxLines(5);
		    // Sets a fixed height in lines capped at 5: 8 gives 5, and 3 gives 3.
		    editTextField.setLines(editextLine > 5 ? 5 :editextLine);
		    editTextField.setHorizontallyScrolling(false);
			break;
		}
		}
	}
	
	public void setTitleMode(final int mode){
		switch(mode){
		case LINE_MODE_SINGLE:{
			titleView.setSingleLine(true);
			break;
		}
		case LINE_MODE_MULTIPLE:{
			titleView.setMaxLines(5);
			titleView.setSingleLine(false);
			break;
		}
		}
	}
	
	public void setTitle(final String title){
		ViewUtils.setText(popupDialogView, 
				R.id.dialog_title, title);
	}
	
	public void setHint(final String hint){
		if(editTextField!=null){
			editTextField.setHint(hint);
		}		
	}
	
	/**
	 * Null shows as empty text, and the cursor is put after the last character.
	 */
	public void setDefault(String defaultStr){
		if(defaultStr == null){
			defaultStr = "";
		}
		editTextField.setText(defaultStr);
		editTextField.setSelection(defaultStr.length());
	}
	
	/**
	 * The same as setTextLength, without the null check.
	 */
	public void setMaxTextLength(int maxTextLength){
		InputFilter[] filterArray = new InputFilter[1];  
		filterArray[0] = new InputFilter.LengthFilter(maxTextLength);
		editTextField.setFilters(filterArray);
	}
	
	public void setInputType(final int inputTypeInt){
		editTextField.setInputType(inputTypeInt);
	}
	
	/**
	 * The keyboard is requested before showing and again in InputShowListener once the dialog is
	 * visible; the dialog is shown only while its context is still valid.
	 */
	public void showAtTop(final View rootView){
		KeyboardUtil.showKeyboard(editTextField);
		ViewUtils.setOnClick(popupDialogView, R.id.confirm_btn, 
				new ConfirmClickListener(this));
		ViewUtils.setOnClick(popupDialogView, R.id.cancel_btn, 
				new CancelClickListener(this));
		popup.getWindow().setGravity(Gravity.TOP);
		WindowManager.LayoutParams p = popup.getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;  
        popup.getWindow().setAttributes(p); 
        if(ContextUtil.isContextValid(popup.getContext())){
        	popup.show();
        }
	}
	
	/**
	 * Clears the references the listeners read, so they must finish with the owner before calling
	 * this.
	 */
	public void onDestroy(){
		popup= null;
		editTextField = null;
		mCallback = null;
		popupDialogView = null;
	}
	
	public View findViewById(int id){
		return popupDialogView.findViewById(id);
	}
	
}
