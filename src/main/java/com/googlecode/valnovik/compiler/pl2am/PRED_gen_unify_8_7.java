/*
 * Runs the last clause of gen_unify/8. It splits the first two arguments into head and tail, then
 * requires the second list's head to be an EQUALS structure whose second argument unifies with the
 * first list's head. It then queues four goals as nested continuations: assign_reg, then the
 * $unify step on d4 and a7, then gen_unify_var, then a recursive gen_unify_8 on both tails, and
 * finally the caller's p0. Arguments three and seven are threaded through these goals, while a4,
 * a5, a6 and a8 pass unchanged to the recursion.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_unify_8_7 extends Operation {

    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Term a3 = engine.areg3;
        Term a4 = engine.areg4;
        Term a5 = engine.areg5;
        Term a6 = engine.areg6;
        Term a7 = engine.areg7;
        Term a8 = engine.areg8;
        Operation p0 = engine.cont;
        
        a1 = a1.dereference();
        Term f1;
        Term f2;
        if ( a1.isList() ) {
            Term f3[] = {
                ((ListTerm)a1).car(),
                ((ListTerm)a1).cdr()
            };
            f1 = f3[0];
            f2 = f3[1];
        } else if ( a1.isVariable() ) {
            // An unbound first argument is bound, on the trail, to a fresh cell [f1|f2], so
            // backtracking undoes the binding.
            f1 = new VariableTerm(engine);
            f2 = new VariableTerm(engine);
            ((VariableTerm)a1).bind(new ListTerm(f1, f2), engine.trail);
        } else {
            // Any term that is neither a list cell nor unbound makes this clause fail.
            return engine.fail();
        }
        
        // The second argument gets the same treatment, giving head f4 and tail f5.
        a2 = a2.dereference();
        Term f4;
        Term f5;
        if ( a2.isList() ) {
            Term f3[] = {
                ((ListTerm)a2).car(),
                ((ListTerm)a2).cdr()
            };
            f4 = f3[0];
            f5 = f3[1];
        } else if ( a2.isVariable() ) {
            f4 = new VariableTerm(engine);
            f5 = new VariableTerm(engine);
            ((VariableTerm)a2).bind(new ListTerm(f4, f5), engine.trail);
        } else {
            return engine.fail();
        }
        
        // Head of the second list must be a two-argument s6 structure whose second argument is the head of the first list
        Term d1;
        f4 = f4.dereference();
        if ( f4.isStructure() ) {
            // A bound head must carry the EQUALS functor; its first argument becomes d1 and its
            // second must unify with f1, the first list's head.
            if ( !PRED_gen_unify_8.EQUALS.equals(((StructureTerm)f4).functor()) )
                return engine.fail();
            Term f6[] = ((StructureTerm)f4).args();
            d1 = f6[0];
            if ( !f1.unify(f6[1], engine.trail) )
                return engine.fail();
        } else if ( f4.isVariable() ) {
            // An unbound head is bound to EQUALS(d1, f1) with d1 fresh, which gives the same shape
            // as the bound case.
            d1 = new VariableTerm(engine);
            Term f3[] = { 
                d1,
                f1
            };
            ((VariableTerm)f4).bind(new StructureTerm(PRED_gen_unify_8.EQUALS, f3), engine.trail);
        } else {
            return engine.fail();
        }
        
        // d2 to d5 link the queued goals: d2 is shared by assign_reg and gen_unify_var, d3 carries
        // assign_reg's result into the recursion, and d4 and d5 frame gen_unify_var's list.
        Term d2 = new VariableTerm(engine);
        Term d3 = new VariableTerm(engine);
        Term d4 = new VariableTerm(engine);
        Term d5 = new VariableTerm(engine);
        
        // Continuations are built innermost first, so the goal created last (p2) runs first.
        // Because gen_unify_var unifies its third argument with [Instr|fourth], d4 becomes
        // [Instr|d5], and d5 becomes the recursion's seventh argument.
        Operation p5 = new PRED_gen_unify_8(f2, f5, d3,
                                            a4, a5, a6, d5, a8, p0);
        Operation p4 = new PRED_gen_unify_var_4(
                                d1, d2, d4, d5, p5);
        Operation p3 = new PRED_$unify_2(d4, a7, p4);
        Operation p2 = new PRED_assign_reg_5(new VariableTerm(engine), d1, d2, a3, d3, p3);
        return p2;
    }

}
