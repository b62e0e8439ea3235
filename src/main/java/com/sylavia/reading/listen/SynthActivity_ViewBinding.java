/*
 * Fills SynthActivity's button, input and text fields by looking up view ids, and sets them back
 * to null on unbind. The one-argument constructor searches the activity's window decor view, while
 * the two-argument one accepts any root view. unbind works only once.
 */
package com.sylavia.reading.listen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavia.reading.R;

public class SynthActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and nulled there, which lets a repeated unbind be detected.
   */
  private SynthActivity target;

  public SynthActivity_ViewBinding(SynthActivity target) {
    // Uses the decor view so ids anywhere in the window are found, which means the activity's
    // layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SynthActivity_ViewBinding(SynthActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails at this point, and
    // the quoted field name appears in the error.
    target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", Button.class);
    target.synthesize = Utils.findRequiredViewAsType(source, R.id.synthesize, "field 'synthesize'", Button.class);
    target.batchSpeak = Utils.findRequiredViewAsType(source, R.id.batchSpeak, "field 'batchSpeak'", Button.class);
    target.loadModel = Utils.findRequiredViewAsType(source, R.id.loadModel, "field 'loadModel'", Button.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", Button.class);
    target.resume = Utils.findRequiredViewAsType(source, R.id.resume, "field 'resume'", Button.class);
    target.stop = Utils.findRequiredViewAsType(source, R.id.stop, "field 'stop'", Button.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", Button.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.mShowText = Utils.findRequiredViewAsType(source, R.id.showText, "field 'mShowText'", TextView.class);
  }

  @Override
  public void unbind() {
    SynthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a second call fails the null check above.
    this.target = null;

    target.speak = null;
    target.synthesize = null;
    target.batchSpeak = null;
    target.loadModel = null;
    target.pause = null;
    target.resume = null;
    target.stop = null;
    target.help = null;
    target.input = null;
    target.mShowText = null;
  }
}
