/*
 * Names the two colors a score can take, black and gray.
 */
package app.ui2;

import java.io.Serializable;

public enum ScoreColor implements Serializable {
   BLACK,
   GRAY;
}
