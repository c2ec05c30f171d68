/*
 * Writes the Java text for a unify_val(G) instruction in read mode. The instruction in areg1 must
 * be unify_val(G); if it is unbound, it is bound to unify_val with a fresh G, and any other term
 * fails. After the neck cut, output goals for the stream in areg3 are chained from the last one
 * backwards. At run time they print in this order: tab, the if text, register G, the unify text,
 * areg2, the trail text, newline, tab, the fail text, newline.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_nl_1;
import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause 3: unify_val(G) unifies the argument with G.
 */
final class PRED_write_unify_r_3_3 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Term a3 = engine.areg3;
        Operation cont = engine.cont;
        Term g;
        Term t = a1.dereference();
        if (t.isStructure()) {
            if (!PRED_write_unify_r_3.unifyVal.equals(((StructureTerm) t).functor()))
                return engine.fail();
            g = ((StructureTerm) t).args()[0];
        } else if (t.isVariable()) {
            // The binding is recorded on the trail so that backtracking undoes it.
            g = new VariableTerm(engine);
            ((VariableTerm) t).bind(new StructureTerm(PRED_write_unify_r_3.unifyVal, new Term[] {g}), engine.trail);
        } else {
            return engine.fail();
        }
        // The cut drops the alternatives left for later clauses, so a matched instruction never
        // reaches the error clause.
        engine.neckCut();
        // Each new goal wraps the previous chain and runs before it, so the first goal built here
        // prints last.
        cont = new PRED_nl_1(a3, cont);
        cont = new PRED_write_2(a3, PRED_write_unify_r_3.failText, cont);
        cont = new PRED_tab_2(a3, PRED_write_unify_r_3.failColumn, cont);
        cont = new PRED_nl_1(a3, cont);
        cont = new PRED_write_2(a3, PRED_write_unify_r_3.trailText, cont);
        cont = new PRED_write_2(a3, a2, cont);
        cont = new PRED_write_2(a3, PRED_write_unify_r_3.unifyText, cont);
        cont = new PRED_write_reg_2(g, a3, cont);
        cont = new PRED_write_2(a3, PRED_write_unify_r_3.ifText, cont);
        return new PRED_tab_2(a3, PRED_write_unify_r_3.tabColumn, cont);
    }
}
