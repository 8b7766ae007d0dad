/*
 * A flat key-to-node index is kept beside the parent and child links, so getNode finds any node in
 * one lookup while removal walks the tree. Root services are copied into a node only when it is
 * created, so registering one later reaches only root nodes made afterwards. Reusing a key
 * replaces that key's index entry.
 */
package app.scope2

/**
 * A tree of nodes, one per key, each holding services bound by name. Services registered as root
 * services are bound into the root node when it is created.
 */
class ContextHolder {

    /**
     * Insertion order is kept, so root services bind in the order they were registered;
     * registering a name again replaces the earlier service.
     */
    private val rootServices = LinkedHashMap<String, Any>()
    private val nodes = HashMap<Any, ServiceNode>()

    fun registerRootService(name: String, service: Any) {
        rootServices[name] = service
    }

    fun createRootNode(key: Any): ServiceNode {
        val node = ServiceNode(key, null)
        rootServices.forEach { (name, service) -> node.bindService(name, service) }
        nodes[key] = node
        return node
    }

    fun createChildNode(parent: ServiceNode, key: Any): ServiceNode {
        val node = ServiceNode(key, parent)
        parent.children.add(node)
        nodes[key] = node
        return node
    }

    fun hasNodeWithKey(key: Any): Boolean = nodes.containsKey(key)

    fun getNode(key: Any): ServiceNode = nodes[key] ?: throw IllegalArgumentException("No node for $key")

    fun removeNodeAndChildren(node: ServiceNode) {
        // The child list is copied first because each recursive call removes that child from this
        // list; children go before their parent.
        node.children.toList().forEach { removeNodeAndChildren(it) }
        node.parent?.children?.remove(node)
        nodes.remove(node.key)
    }

    class ServiceNode internal constructor(val key: Any, val parent: ServiceNode?) {

        internal val children = ArrayList<ServiceNode>()
        private val services = HashMap<String, Any>()

        fun bindService(name: String, service: Any) {
            services[name] = service
        }

        fun hasBoundService(name: String): Boolean = services.containsKey(name)

        /**
         * The cast is unchecked, so a wrong T fails with ClassCastException where the caller uses
         * the value; an unbound name throws IllegalStateException.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> getService(name: String): T =
            services[name] as T? ?: throw IllegalStateException("No service $name bound to $key")

        override fun toString(): String = "ServiceNode($key)"
    }
}
