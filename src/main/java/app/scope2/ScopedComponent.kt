/*
 * Base for builders that lazily create the component for one scope from its parent scope's
 * component and cache it in the shared ScopeTree. Construction first makes sure the parent node
 * exists, then registers this scope's node. resolveComponent returns the cached component or
 * creates one, resolving parent components up the chain as needed. Release drops this node and
 * everything below it.
 */
package app.scope2

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.orhanobut.logger.Logger
import java.lang.ref.WeakReference

abstract class ScopedComponent<Component : Any, ParentComponent : Any> {

    /**
     * Held weakly so the component does not keep the Context alive. Once the Context is collected,
     * getContext throws.
     */
    val contextRef: WeakReference<Context>
    val scopeTree: ScopeTree
    val node: ContextHolder.ServiceNode

    constructor(context: Context) {
        contextRef = WeakReference(context)
        scopeTree = (context.applicationContext as ComponentProvider).provideComponent()!!.scopeTree()
        // The application context must implement ComponentProvider. parentScope() and scope() run
        // inside the base constructor, before subclass fields are initialised, so their
        // implementations must not depend on those fields.
        ensureParentNode()
        node = scopeTree.registerNode(parentScope(), scope())
        Logger.d("Component node :$node")
    }

    @VisibleForTesting
    constructor(context: Context, scopeTree: ScopeTree) {
        contextRef = WeakReference(context)
        this.scopeTree = scopeTree
        ensureParentNode()
        node = this.scopeTree.registerNode(parentScope(), scope())
        Logger.d("Component node :$node")
    }

    fun ensureParentNode() {
        // Creating the parent builder is enough here, because its own constructor registers the
        // parent node, recursing upward until it reaches an ancestor that already exists.
        if (!scopeTree.hasNode(parentScope()))
            getParentComponentBuilder()
    }

    abstract fun getParentComponentBuilder(): ScopedComponent<ParentComponent, *>?

    fun resolveComponent(): Component {
        return if (scopeTree.hasComponent(node)) {
            Logger.d("Component available for node: %s", node)
            scopeTree.dispatchComponent(node)
        } else {
            Logger.d("No available component for node: %s", node)
            val component = createComponent(resolveParentComponent())
            Logger.d("Component created for node: %s [component: %s]", node, component)
            scopeTree.bindComponent(node, component)
            component
        }
    }

    fun resolveParentComponent(): ParentComponent {
        return if (scopeTree.hasParentComponent(node)) {
            val parent = scopeTree.dispatchParentComponent<ParentComponent>(node)
            Logger.d("Parent node exists for node: %s [component: %s]", node, parent)
            parent
        } else {
            Logger.d("Parent node not exists for node: %s", node)
            // A null parent builder ends here with NullPointerException.
            getParentComponentBuilder()?.resolveComponent() ?: throw NullPointerException()
        }
    }

    fun getContext(): Context {
        return contextRef.get() ?: throw NullPointerException()
    }

    fun build(): Component {
        return resolveComponent()
    }

    fun release() {
        Logger.d("releasing component for %s ", scope())
        scopeTree.releaseComponent(node)
    }

    abstract fun parentScope(): Scope

    abstract fun scope(): Scope

    abstract fun createComponent(parentComponent: ParentComponent): Component

}
