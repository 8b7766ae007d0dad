/*
 * An abstract base extending Conductor's `Controller.LifecycleListener` that adds no members.
 */
package app.base2;

import com.bluelinelabs.conductor.Controller;

public abstract class BaseController extends Controller.LifecycleListener {}
