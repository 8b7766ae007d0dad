package app.inject

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.definition.BeanDefinition
import org.koin.core.error.NoBeanDefFoundException
import org.koin.ext.getFullName
import org.koin.core.instance.InstanceContext
import org.koin.core.logger.Level
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.BeanRegistry
import org.koin.core.registry.ScopeRegistry
import org.koin.core.registry.PropertyRegistry
import org.koin.core.scope.Scope
import org.koin.core.time.measureDuration
import kotlin.reflect.KClass

/**
 * Holds definitions, scope instances and properties; every lookup through get runs under this
 * container's lock.
 */
class ServiceContainer {

    val koin = Koin()
    val beanRegistry = BeanRegistry()
    val scopeRegistry = ScopeRegistry()
    val propertyRegistry = PropertyRegistry()
    val defaultScope = Scope("-DefaultScope-", _koin = koin)

    /**
     * Resolve given type (& qualifier)
     *
     * @param clazz - class of the type to resolve
     * @param qualifier - in case you have multiple definitions for the same type,
     * you can tag them with a qualifier - then, you can use it to retrieve the right definition
     * @param scope - Scope to target
     * @param parameters - injected parameters
     * @return instance of type T
     */
    fun <T> get(
        clazz: KClass<*>,
        qualifier: Qualifier?,
        scope: Scope = defaultScope,
        parameters: (() -> DefinitionParameters)?
    ): T = synchronized(this) {
        // The whole resolution holds the container's monitor, so lookups from different threads
        // run one at a time; a nested get on the same thread re-enters it, since JVM monitors are
        // reentrant.
        if (KoinApplication.logger.isAt(Level.DEBUG)) {
            KoinApplication.logger.debug("+- get '${clazz.getFullName()}'")
            // Timing and the name strings are built only at debug level; the other branch resolves
            // the same way without them.
            val (t, resolveTime) = measureDuration {
                resolve<T>(qualifier, clazz, scope, parameters)
            }
            KoinApplication.logger.debug("+- got '${clazz.getFullName()}' in $resolveTime ms")
            t
        } else {
            resolve(qualifier, clazz, scope, parameters)
        }
    }

    /**
     * Resolve instance
     */
    fun <T> resolve(
        qualifier: Qualifier?,
        clazz: KClass<*>,
        scope: Scope,
        parameters: (() -> DefinitionParameters)?
    ): T {
        // Throws NoBeanDefFoundException when no definition matches the qualifier and class; the scope comes
        // back unchanged.
        val (def, scopeInstance) = findDefinitionAndScope(qualifier, clazz, scope)
        // Parameters stay a function here and go into the context uncalled.
        val instance = def.resolveInstance<T>(InstanceContext(koin, scopeInstance, parameters))
        return instance
    }

    /**
     * Close and clear all instances
     */
    fun close() {
        scopeRegistry.close()
        beanRegistry.close()
        propertyRegistry.close()
    }

    /**
     * Create instances for eager definitions
     */
    internal fun createEagerInstances() {
        // Definitions flagged for creation at start are resolved in the default scope, with no
        // parameters passed.
        val definitions = beanRegistry.getAllDefinitions().filter { it.options.isCreatedAtStart }
        if (definitions.isNotEmpty()) {
            definitions.forEach { def ->
                def.resolveInstance<Any>(
                    InstanceContext(
                        koin,
                        defaultScope
                    )
                )
            }
        }
    }

    /**
     * Create a new scope with given id & qualifier
     * @param scopeId - id of the scope instance
     * @param qualifier - qualifier of the scope instance
     */
    @JvmOverloads
    fun createScope(scopeId: String, qualifier: Qualifier): Scope {
        if (KoinApplication.logger.isAt(Level.DEBUG)) {
            KoinApplication.logger.debug("!- create scope - id:$scopeId q:$qualifier")
        }
        // The new scope is bound to this container's koin before any caller gets it.
        val scope = scopeRegistry.createScopeInstance(koin, scopeId, qualifier)
        return scope
    }

    /**
     * Delete a scope instance by its scope id
     * @param scopeId - id of scope instance
     */
    fun deleteScope(scopeId: String) {
        scopeRegistry.deleteScopeInstance(scopeId)
    }

    /**
     * Resolve property with given key - or the given default value
     */
    fun <T> getProperty(key: String, defaultValue: T): T = propertyRegistry.getProperty<T>(key) ?: defaultValue

    /**
     * Resolve property with given key - or null
     */
    fun <T> getProperty(key: String): T? = propertyRegistry.getProperty(key)

    /**
     * Declare a new property
     */
    fun <T : Any> setProperty(key: String, value: T) {
        propertyRegistry.saveProperties(mapOf(key to value))
    }

    /**
     * Resolve scope instance by id
     * @param scopeId - id of the scope instance
     * @return Scope
     */
    fun getScope(scopeId: String): Scope = scopeRegistry.getScopeInstance(scopeId)

    /**
     * Get the scope for the given id or null if no scope for that id was registered.
     */
    fun getScopeOrNull(scopeId: String): Scope? = scopeRegistry.getScopeInstanceOrNull(scopeId)

    /**
     * Gets scope instance by scope id or creates a new one
     * @param scopeId - id of the scope instance
     * @param qualifier - qualifier of the scope
     */
    @JvmOverloads
    fun getOrCreateScope(scopeId: String, qualifier: Qualifier): Scope =
        scopeRegistry.getScopeInstanceOrNull(scopeId) ?: createScope(scopeId, qualifier)

    /**
     * Internal, yet callable from public inline functions of the module. The scope argument is not
     * checked against the definition; it is paired as given.
     */
    @PublishedApi
    internal fun findDefinitionAndScope(
        qualifier: Qualifier?,
        clazz: KClass<*>,
        scope: Scope
    ): Pair<BeanDefinition<*>, Scope> {
        val def = beanRegistry.findDefinition(qualifier, clazz)

        return if (def != null) {
            def to scope
        } else {
            throw NoBeanDefFoundException("No definition found for '${clazz.getFullName()}' has been found. Check your module definitions.")
        }
    }
}
