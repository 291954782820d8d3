@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import org.koin.core.module.Module
import org.koin.core.Koin
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools as PlatformTools
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier._q as createQualifier
import java.util.HashSet

class ScopeRegistry
/**
 * Instantiates a new Scope registry.
 *
 * @param koin the koin
 */(private val koin: Koin) {

    // Holds the qualifiers of the scopes declared by loaded modules, plus the root's.
    private val scopeIds: HashSet<Qualifier> = HashSet()


    private val scopesById: MutableMap<String, Scope> = PlatformTools.safeHashMap()
    private val rootScope: Scope

    /**
     * Load modules.
     *
     * @param modules the modules
     */
    fun loadModules(modules: List<Module>) {
        for (module in modules) {
            addModule(module)
        }
    }

    /**
     * Gets root scope.
     *
     * @return the root scope
     */
    fun getRootScope(): Scope {
        return rootScope
    }

    /**
     * Add module.
     *
     * @param moduleDefinition the module definition
     */
    private fun addModule(moduleDefinition: Module) {
        // Only records qualifiers; no Scope is created here.
        scopeIds.addAll(moduleDefinition.scopes)
    }


    // Runs after the property initializers above, so both collections exist when the root
    // registers itself.
    init {
        // The root scope's qualifier and id are both "_".
        rootScope = Scope(rootScopeId, "_", true, koin)
        scopeIds.add(rootScope.scopeQualifier)
        scopesById[rootScope.id] = rootScope
    }

    companion object {
        private val rootScopeId: StringQualifier = createQualifier("_")

        /**
         * Gets root scope id.
         *
         * @return the root scope id
         */
        fun getRootScopeId() = rootScopeId
    }
}
