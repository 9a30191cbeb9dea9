package com.jalsavel.skyatdawnlw.common.render.scene;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;

/**
 * What the engine draws over the sky each frame, and hands touches to.
 */
public abstract class BaseScene {
  public abstract void pause();

  public void dispose() {
  }

  public abstract void render(Batch batch, RenderContext renderContext, float delta);

  public abstract void touchDown(float x, float y, int pointer, int button);

  public abstract void touchDragged(float x, float y, int pointer);

  public abstract void touchUp(float x, float y, int pointer, int button);
}
