/*
 * Dialog with one button that broadcasts a restart-game action. The instance under construction is
 * kept in the static currentDialog, which other code reads through getCurrentDialog. That
 * reference is cleared when the dialog is dismissed or its button is clicked.
 */
package com.dorrevik.b;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dorrevik.util.v;

public class RestartGameDialog extends Dialog implements View.OnClickListener{


	private Context context;
	private LayoutInflater inflater;
	private View view;
	private Button button;
	
	public RestartGameDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initView();
		
	}

	private void initView() {
		inflater = LayoutInflater.from(this.context);
		// Inflates layout v.h.aB; the button with id v.f.eB must be inside it, or findViewById
		// returns null.
		view = inflater.inflate(v.h.aB, null);
		
		setContentView(view);
		
		button = view.findViewById(v.f.eB);
		button.setOnClickListener(this);
		// Set at construction, not when the dialog is shown, so a built but unshown dialog is also
		// reported.
		currentDialog = this;
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
	 
				currentDialog = null;
			}
		});
	}

	@Override
	public void onClick(View clicked) {
		if (clicked.getId() == v.f.eB) {
			Intent intent = new Intent();
	        // Any receiver registered for this action string performs the restart.
	        intent.setAction("com.dorrevik.ACTION_RESTART_GAME");
	        context.sendBroadcast(intent);
	        // Clearing the reference does not dismiss the dialog.
	        currentDialog = null;
		}
	}
	
	
	/**
	 * Only one instance is tracked; constructing another dialog overwrites it.
	 */
	private static Dialog currentDialog = null;
	public static Dialog getCurrentDialog() {
	    return currentDialog;
	}
		
}
