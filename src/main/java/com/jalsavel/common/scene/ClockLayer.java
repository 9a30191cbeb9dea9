/*
 * Base for layers that redraw from the wall clock. render refreshes the time first, then draws the
 * subclass content under the blend function from getSourceBlend and getDestBlend. It then restores
 * the batch's previous blend so later draws are unaffected. Subclasses get the Calendar through
 * updateTime and draw in renderContent.
 */
package com.jalsavel.common.scene;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;

import java.util.Calendar;

public abstract class ClockLayer extends CustomAsset
{
    private volatile long lastTime;
    private volatile long lastSecond;

    private void updateTime(RenderContext context)
    {
        long curTime = context.timeMillis;
        // Reads the calendar only after 1000 ms of context time, or if the context clock went
        // backwards. lastTime moves only when the wall-clock second changed, so with lastTime 5000
        // and curTime 6000 in an unchanged second, later frames keep rechecking.
        if (curTime - lastTime >= 1000 || curTime < lastTime)
        {
            final Calendar cal = Calendar.getInstance();
            long curSecond = cal.getTimeInMillis() / 1000;
            boolean changed = curSecond != lastSecond;

            if (changed)
            {
                lastSecond = curSecond;
                updateTime(cal);
                lastTime = curTime;
            }
        }
    }

    protected abstract void updateTime(Calendar calendar);

    protected abstract void renderContent(Batch batch, RenderContext context, float deltaSeconds);

    @Override
    public final void render(Batch batch, RenderContext context, float deltaSeconds)
    {
        updateTime(context);

        final int prevSource = batch.getBlendSrcFunc();
        final int prevDest = batch.getBlendDstFunc();
        batch.setBlendFunction(getSourceBlend(), getDestBlend());

        renderContent(batch, context, deltaSeconds);

        batch.setBlendFunction(prevSource, prevDest);
    }

    protected int getSourceBlend()
    {
        return GL20.GL_SRC_ALPHA;
    }

    protected int getDestBlend()
    {
        return GL20.GL_ONE_MINUS_SRC_ALPHA;
    }
}
