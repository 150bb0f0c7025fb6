/*
 * Collects a title, a message or custom view, and button labels with listeners through chainable
 * setters. create() then inflates R.layout.custom_dialog into a CustomDialog. Each of the four
 * buttons is hidden when its label is null and gets a click handler only when its listener is also
 * set. That handler calls the listener and then dismisses the dialog. Handlers read the listener
 * from this builder at click time, so a setter called after create() still changes what an
 * existing dialog's button calls.
 */
package com.qualator.itboy.crazyguess;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogBuilder {
	private Context context;
	private String title;
	private String message;
	private String positiveText;
	private String neutralText;
	private String negativeText;
	private String extraText;
	private View customView;
	
	private DialogInterface.OnKeyListener keyListener = null;
	/**
	 * When false, create() makes the dialog non-cancelable. When true, the dialog can also be
	 * canceled by a touch outside it.
	 */
	private boolean cancelable = true; 
	
	/**
	 * Package-visible so that the click-handler classes can read these when a button is pressed.
	 */
	DialogInterface.OnClickListener positiveListener, neutralListener, negativeListener, extraListener;
	
	public DialogBuilder(Context context) {
		this.context = context;
	}
	
	public CustomDialog create()
	{
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final CustomDialog dialog = new CustomDialog(this.context, R.style.RoundCornerDialog);
		
		if(this.cancelable) {
			dialog.setCanceledOnTouchOutside(true);
		} else {
			dialog.setCancelable(false);
		}
		
		if (keyListener != null) {
			dialog.setOnKeyListener(this.keyListener);
		}
		
		// Inflated without a parent; its size comes from the layout params given when it is added
		// to the dialog.
		View layout = inflater.inflate(R.layout.custom_dialog, null);
		
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		((TextView) layout.findViewById(R.id.title)).setText(this.title);
		
		if (this.positiveText != null)
		{
			((Button) layout.findViewById(R.id.positive)).setText(this.positiveText);
			
			// A labeled button with a null listener stays visible but gets no handler, so a click
			// neither calls back nor dismisses the dialog.
			if (this.positiveListener != null)
			{
				((Button) layout.findViewById(R.id.positive)).setOnClickListener(new PositiveClickListener(this, dialog));
			}
		}
		else
		{
			// GONE rather than INVISIBLE, so the hidden button takes up no layout space.
			layout.findViewById(R.id.positive).setVisibility(View.GONE);
		}
		
		if (this.negativeText != null)
		{
			((Button) layout.findViewById(R.id.negative)).setText(this.negativeText);
			
			if (this.negativeListener != null)
			{
				((Button) layout.findViewById(R.id.negative)).setOnClickListener(new NegativeClickListener(this, dialog));
			}
		}
		else
		{
			layout.findViewById(R.id.negative).setVisibility(View.GONE);
		}
		
		if (this.neutralText != null)
		{
			((Button) layout.findViewById(R.id.neutral)).setText(this.neutralText);
			
			if (this.neutralListener != null)
			{
				((Button) layout.findViewById(R.id.neutral)).setOnClickListener(new NeutralClickListener(this, dialog));
			}
		}
		else
		{
			layout.findViewById(R.id.neutral).setVisibility(View.GONE);
		}
		
		if (this.extraText != null)
		{
			((Button) layout.findViewById(R.id.extra)).setText(this.extraText);
			
			if (this.extraListener != null)
			{
				((Button) layout.findViewById(R.id.extra)).setOnClickListener(new ExtraClickListener(this, dialog));
			}
		}
		else
		{
			layout.findViewById(R.id.extra).setVisibility(View.GONE);
		}
		
		// A message takes precedence: when both a message and a custom view are set, the custom
		// view is ignored. Otherwise the custom view replaces all children of R.id.content at
		// wrap-content size.
		if (this.message != null)
		{
			((TextView) layout.findViewById(R.id.message)).setText(this.message);
		}
		else if (this.customView != null)
		{
			((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
			((LinearLayout) layout.findViewById(R.id.content)).addView(this.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		
		dialog.setContentView(layout);
		return dialog;
	}
	
	public DialogBuilder setCustomView(View view)
	{
		this.customView = view;
		
		return this;
	}
	
	public DialogBuilder setMessage(String message)
	{
		this.message = message;
		
		return this;
	}
	
	/**
	 * A null title hides the positive button in create(), and a null listener leaves it with no
	 * handler.
	 */
	public DialogBuilder setPositiveButton(String title, DialogInterface.OnClickListener listener)
	{
		this.positiveText = title;
		this.positiveListener = listener;
		
		return this;
	}
		
	public DialogBuilder setTitle(String title)
	{
		this.title = title;
		
		return this;
	}
	
	public DialogBuilder setNeutralButton(String title, DialogInterface.OnClickListener listener)
	{
		this.negativeText = title;
		this.negativeListener = listener;
		
		return this;
	}
}
