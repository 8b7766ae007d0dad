package app.scope;

import app.scope2.ScopeTree;

/**
 * Implemented by anything that can hand out a ScopeTree on request.
 */
public interface ScopeTreeProvider {
    ScopeTree scopeTree();
}
