/*
 * Clause 3 of gen_unify_var/4, the final fallback. It requires or builds the third argument as
 * [unify_val(first)|T] with T unified to the fourth argument.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_unify_var_4_3 extends Operation {
    public Operation exec(Prolog engine) {
        
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Term a3 = engine.areg3;
        Term a4 = engine.areg4;
        Operation p0 = engine.cont;
        
        Term f1;
        Term f2;
        // An unbound third argument is bound to a fresh cell whose parts are filled in below.
        Term d1 = a3.dereference();
        if ( d1.isList() ) {
            Term f3[] = {
                ((ListTerm)d1).car(),
                ((ListTerm)d1).cdr()
            };
            f1 = f3[0];
            f2 = f3[1];
        } else if ( d1.isVariable() ) {
            f1 = new VariableTerm(engine);
            f2 = new VariableTerm(engine);
            ((VariableTerm)d1).bind(new ListTerm(f1, f2), engine.trail);
        } else {
            return engine.fail();
        }
        
        f1 = f1.dereference();
        // A bound head must be unify_val with its argument unifying with the first argument; an
        // unbound head is bound to unify_val(first).
        if ( f1.isStructure() ) {
            if ( !PRED_gen_unify_var_4.s8.equals(((StructureTerm)f1).functor()) )
                return engine.fail();
            if ( !a1.unify(((StructureTerm)f1).args()[0], engine.trail) )
                return engine.fail();
        } else if ( f1.isVariable() ) {
            Term f3[] = {
                a1
            };
            ((VariableTerm)f1).bind(new StructureTerm(PRED_gen_unify_var_4.s8, f3), engine.trail);
        } else {
            return engine.fail();
        }
        // Unifying the tail with the fourth argument keeps the list open for the caller, just as
        // clauses 1 and 2 do.
        if ( !f2.unify(a4, engine.trail) )
            return engine.fail();
        return p0;
    }
}
