package com.jalsavel.skyatdawnlw.common.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;
import com.jalsavel.skyatdawnlw.common.scene.config.theme.Theme;

/**
 * Stand-in for the sky renderer, which is not rebuilt here: it paints the sky of a TimeOfDay as
 * the one solid colour that the Theme gives it.
 */
public class SkyRenderer {
  private final Theme theme;

  public SkyRenderer(Theme theme) {
    this.theme = theme == null ? Theme.DEFAULT : theme;
  }

  public void render(TimeOfDay sky) {
    Color color = theme.getSkyColor(sky);
    Gdx.gl.glClearColor(color.r, color.g, color.b, 1f);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
  }
}
