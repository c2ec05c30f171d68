/*
 * Clause 2 of gen_unify_var/4, which applies only while the second argument is unbound. It cuts
 * back to the choice point saved by setB0 and binds the second argument to yes. It then unifies
 * the third argument with [unify_var(first)|fourth].
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_unify_var_4_2 extends Operation {
    public Operation exec(Prolog engine) {
        
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Term a3 = engine.areg3;
        Term a4 = engine.areg4;
        Operation p0 = engine.cont;
        
        Term d1 = new VariableTerm(engine);
        // Captures B0 as an integer so the cut below targets the choice point that existed when
        // the predicate was entered.
        if ( !d1.unify(new IntegerTerm(engine.B0), engine.trail) )
            return engine.fail();
        Term d2 = a2.dereference();
        // A bound second argument rejects this clause, which sends control to clause 3.
        if ( !d2.isVariable() )
            return engine.fail();
        Term d3 = new VariableTerm(engine);
        if ( !d3.unify(a3, engine.trail) )
            return engine.fail();
        
        
        d1 = d1.dereference();
        if ( d1.isInteger() ) {
            int f1 = ((IntegerTerm)d1).intValue();
            // Cutting here removes clause 3, so unify_var and unify_val are never both produced
            // for one call.
            engine.cut(f1);
        } else {
            throw new IllegalTypeException("integer", d1);
        }
        
        // Marking the flag as yes makes later calls that share the same variable fail at the
        // unbound check above. For example, the first call emits unify_var(X), and a second call
        // with the now-bound flag falls through to clause 3 and emits unify_val(X).
        if ( !d2.unify(PRED_gen_unify_var_4.s6, engine.trail) )
            return engine.fail();
        Term f4 = new VariableTerm(engine);
        if ( !f4.unify(d3, engine.trail) )
            return engine.fail();
        
        Term f5;
        Term f8[] = {
            a1
        };
        f5 = new StructureTerm(PRED_gen_unify_var_4.s7, f8);
        Term f6 = new ListTerm(f5, a4);
        if ( !f4.unify(f6, engine.trail) ) 
            return engine.fail();
        return p0;
    }
}
