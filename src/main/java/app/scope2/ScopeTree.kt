/*
 * Keeps a tree of scope nodes, and each node can hold a component bound under the COMPONENT key.
 * Construction binds the application component to the APPLICATION root node, so later nodes hang
 * below it. Nodes are added under an existing parent, queried for their own or their parent's
 * component, and removed together with their subtree.
 */
package app.scope2

import app.scope.ScopeTreeProvider
import app.scope2.ContextHolder.ServiceNode

class ScopeTree(applicationComponent: ScopeTreeProvider) {

    companion object {
        var COMPONENT = "cmp"
            private set
    }

    val serviceTree = ContextHolder()

    init {
        serviceTree.registerRootService(COMPONENT, applicationComponent)
        serviceTree.createRootNode(Scopes.APPLICATION)
        val applicationNode: ServiceNode = serviceTree.getNode(Scopes.APPLICATION)
        bindComponent(applicationNode, applicationComponent)
    }

    fun registerNode(parentNodeKey: Any, childNodeKey: Any): ServiceNode {
        val parentNode: ServiceNode = serviceTree.getNode(parentNodeKey)
        // An existing child key is reused as it is, even if it was first created under a different
        // parent.
        return if (serviceTree.hasNodeWithKey(childNodeKey)) {
            serviceTree.getNode(childNodeKey)
        } else {
            serviceTree.createChildNode(parentNode, childNodeKey)
        }
    }

    fun <Component> bindComponent(node: ServiceNode, component: Component) {
        // Null components are skipped, which leaves the node without one.
        if (component != null)
            node.bindService(COMPONENT, component)
    }

    fun hasComponent(node: ServiceNode): Boolean {
        return node.hasBoundService(COMPONENT)
    }

    fun <Component> dispatchComponent(node: ServiceNode): Component {
        return node.getService(COMPONENT)
    }

    fun hasParentComponent(node: ServiceNode): Boolean {
        // The root node has no parent, so calling this on it throws NullPointerException.
        return (node.parent ?: throw NullPointerException()).hasBoundService(COMPONENT)
    }

    fun <Component> dispatchParentComponent(node: ServiceNode): Component {
        return (node.parent ?: throw NullPointerException()).getService(COMPONENT)
    }

    fun hasNode(scope: Any): Boolean {
        return serviceTree.hasNodeWithKey(scope)
    }

    fun releaseComponent(node: ServiceNode) {
        serviceTree.removeNodeAndChildren(node)
    }
}
