/*
 * Clause 1 of gen_unify_var/4. It accepts a first argument that is the atom void, binding it to
 * void if it is unbound, commits, and unifies the third argument with [unify_void(1)|fourth].
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_unify_var_4_1 extends Operation {
    public Operation exec(Prolog engine) {
        
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Term a3 = engine.areg3;
        Term a4 = engine.areg4;
        Operation p0 = engine.cont;
        
        
        Term f1;
        f1 = a1.dereference();
        if ( f1.isSymbol() ) {
            if ( !f1.equals(PRED_gen_unify_var_4.s1) )
                return engine.fail();
        } else if ( f1.isVariable() ){
            ((VariableTerm)f1).bind(PRED_gen_unify_var_4.s1, engine.trail);
        } else {
            return engine.fail();
        }
        // The neck cut drops clauses 2 and 3, so a void argument never also yields unify_var or
        // unify_val on backtracking.
        engine.neckCut();
        
        // The fourth argument becomes the tail, so the list stays open for the caller to extend.
        ListTerm f10 = new ListTerm(PRED_gen_unify_var_4.s5, a4);
        if ( !a3.unify(f10, engine.trail) )
            return engine.fail();
        return p0;
    }
}
