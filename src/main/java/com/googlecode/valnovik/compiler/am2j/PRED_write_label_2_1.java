/*
 * First clause of write_label/2: matches main(F/A, X), binding an unbound argument or subterm to
 * that shape, and writes a class header. In run order it looks up current_package(P) in the
 * module, writes a newline, and writes an import static line naming P and the class for F/A. Then
 * it writes two newlines, calls $dummy_17 on X, writes "final class <name> extends <base for A> {"
 * and ends with a newline. Each continuation wraps the previous one, so the goal created last runs
 * first.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_label_2.*;

import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.builtin.PRED_nl_1;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_label_2_1 extends Operation {

	PRED_write_label_2_1() {
	}

	@Override
	public Operation exec(Prolog engine) {
		Term arg1 = engine.areg1;
		Term arg2 = engine.areg2;
		Operation cont = engine.cont;
		
		// Head match for main(T0, T1): a structure must have functor main/2, a variable is bound
		// to main(_, _) on the trail so backtracking undoes it, and anything else fails.
		Term t = arg1.dereference();
		Term t0;
		Term t1;
		if (t.isStructure()) {
			if (! mainFunctor.equals(((StructureTerm)t).functor())) {
				return engine.fail();
			}
			Term[] a0 = ((StructureTerm)t).args();
			t0 = a0[0];
			t1 = a0[1];
		} else if (t.isVariable()) {
			t0 = new VariableTerm(engine);
			t1 = new VariableTerm(engine);
			Term[] a0 = new Term[2];
			a0[0] = t0;
			a0[1] = t1;
			((VariableTerm)t).bind(new StructureTerm(mainFunctor, a0),
					engine.trail);
		} else { // type error
			return engine.fail();
		}
		
		// Same three cases for the first argument of main, which must be or become T3/T4.
		Term t2 = t0.dereference();
		Term t3;
		Term t4;
		if (t2.isStructure()) {
			if (! slashFunctor.equals(((StructureTerm)t2).functor())) {
				return engine.fail();
			}
			Term[] a1 = ((StructureTerm)t2).args();
			t3 = a1[0];
			t4 = a1[1];
		} else if (t2.isVariable()) {
			t3 = new VariableTerm(engine);
			t4 = new VariableTerm(engine);
			Term[] a1 = new Term[2];
			a1[0] = t3;
			a1[1] = t4;
			((VariableTerm)t2).bind(new StructureTerm(slashFunctor, a1),
					engine.trail);
		} else { // type error
			return engine.fail();
		}
		
		{
			// The head has matched, so this drops the alternatives left by the dispatch chain,
			// such as clause 3, and a later failure cannot fall back to them.
			engine.neckCut();
		
			// T8 is module:current_package(T5); the clause/2 call binds T5 from a stored clause,
			// and if none is found the whole clause fails before anything is written.
			Term t5 = new VariableTerm(engine);
			Term[] t6 = new Term[1];
			t6[0] = t5;
			Term t7 = new StructureTerm(currentPackageFunctor, t6);
			Term t8 = new StructureTerm(colonFunctor, new Term[] {packageName, t7});
			// Two separate T3/T4 structures are built: T10 feeds the import line and T12 the class
			// declaration.
			Term[] t9 = new Term[2];
			t9[0] = t3;
			t9[1] = t4;
			Term t10 = new StructureTerm(slashFunctor, t9);
			Term[] t11 = new Term[2];
			t11[0] = t3;
			t11[1] = t4;
			Term t12 = new StructureTerm(slashFunctor, t11);
			// Continuations are built back to front: this nl runs last, and write_package runs
			// right after the "import static " text.
			cont = new PRED_nl_1(arg2, cont);
			cont = new PRED_write_2(arg2, openBraceText, cont);
			cont = new PRED_write_predicate_base_class_2(t4, arg2, cont);
			cont = new PRED_write_2(arg2, extendsText, cont);
			cont = new PRED_write_class_name_2(t12, arg2, cont);
			cont = new PRED_write_2(arg2, finalClassText, cont);
			cont = new PRED_$dummy_17_am2j$002Epl_2(t1, arg2, cont);
			cont = new PRED_nl_1(arg2, cont);
			cont = new PRED_nl_1(arg2, cont);
			cont = new PRED_write_2(arg2, importAllText, cont);
			cont = new PRED_write_class_name_2(t10, arg2, cont);
			cont = new PRED_write_2(arg2, dotText, cont);
			cont = new PRED_write_package_2(t5, arg2, cont);
			cont = new PRED_write_2(arg2, importStaticText, cont);
			cont = new PRED_nl_1(arg2, cont);
			// clause/2 runs first; its body argument is a fresh variable, so only the head has to
			// match.
			return new PRED_clause_2(t8, new VariableTerm(engine), cont);
		}
	}
}
