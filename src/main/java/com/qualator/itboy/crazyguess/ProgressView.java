/*
 * Draws a white, filled pie wedge that starts at the top (-90 degrees) and sweeps clockwise by
 * arcNum degrees, as a circular progress display. setCircle must be called before anything is
 * drawn, since it creates the paint and bounds; until then onDraw draws nothing. setProgress turns
 * a value into degrees against max but does not redraw, so callers must invalidate afterwards.
 */
package com.qualator.itboy.crazyguess;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {  
    //进度 
	private float max;     
	public float getMax() {  
        return max;  
    }  

    public void setMax(float max) {  
        this.max = max;  
    }  

    public float getArcNum() {  
        return arcNum;  
    }  

    public void setArcNum(float arcNum) {  
        this.arcNum = arcNum;  
    }  

	private float arcNum;  
	private float radius;
	private Paint paint;
	private RectF bounds;
	private float centerY;
	private float centerX;
    public ProgressView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  

    public void setCircle(float centerX,float centerY,float radius){
    	this.centerX=centerX;
    	this.centerY=centerY;
    	this.radius=radius;
    	
    	initPaint();
    }
    
    //初始化画笔  
    private void initPaint() {  
        paint = new Paint();  
        paint.setColor(Color.WHITE);  
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);  
        paint.setStyle(Paint.Style.FILL);  
        // The bounds form the square around the circle, radius out from the centre on each side.
        bounds = new RectF(centerX-radius,centerY-radius, centerX+radius, centerY+radius);  
    }  

    public ProgressView(Context context) {  
        super(context);  
    }  

    @Override  
    protected void onDraw(Canvas canvas) {  
        super.onDraw(canvas);
        if(bounds!=null){
        	canvas.drawArc(bounds, -90, arcNum, true, paint);
        }
    }  
    
    public void setProgress(float progress){
    	// With max 30 and progress 15, the sweep is 15/30*360 = 180 degrees, a half disc.
    	this.arcNum=progress/max*360;
    }
}
