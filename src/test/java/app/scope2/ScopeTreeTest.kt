/*
 * Checks ScopeTree in three cases. A node registered under the application scope has the
 * application component as its parent component. Registering an existing scope again returns the
 * same node. Releasing a bound node removes its whole subtree while the application node stays.
 */
package app.scope2

import app.scope.ScopeTreeProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ScopeTreeTest {

    /**
     * Used as a chain: PARENT under the application scope, CHILD under PARENT, GRANDCHILD under
     * CHILD.
     */
    private enum class TestScope : Scope { PARENT, CHILD, GRANDCHILD }

    /**
     * Only its identity is checked, by assertSame; calling scopeTree on it throws.
     */
    private val appComponent = object : ScopeTreeProvider {
        override fun scopeTree(): ScopeTree = throw UnsupportedOperationException()
    }

    @Test
    fun theApplicationNodeHoldsTheApplicationComponent() {
        val tree = ScopeTree(appComponent)

        val child = tree.registerNode(Scopes.APPLICATION, TestScope.PARENT)

        assertTrue(tree.hasParentComponent(child))
        assertSame(appComponent, tree.dispatchParentComponent<ScopeTreeProvider>(child))
        assertFalse(tree.hasComponent(child))
    }

    @Test
    fun registeringAnExistingScopeReturnsItsNode() {
        val tree = ScopeTree(appComponent)
        val first = tree.registerNode(Scopes.APPLICATION, TestScope.PARENT)

        assertSame(first, tree.registerNode(Scopes.APPLICATION, TestScope.PARENT))
    }

    @Test
    fun releasingANodeDropsItsDescendants() {
        val tree = ScopeTree(appComponent)
        val parent = tree.registerNode(Scopes.APPLICATION, TestScope.PARENT)
        tree.registerNode(TestScope.PARENT, TestScope.CHILD)
        tree.registerNode(TestScope.CHILD, TestScope.GRANDCHILD)
        tree.bindComponent(parent, "component")

        tree.releaseComponent(parent)

        assertFalse(tree.hasNode(TestScope.PARENT))
        assertFalse(tree.hasNode(TestScope.CHILD))
        assertFalse(tree.hasNode(TestScope.GRANDCHILD))
        assertTrue(tree.hasNode(Scopes.APPLICATION))
    }
}
