/*
 * Clause of compile_pred/4 for a list of exactly one clause. After committing, it emits a main
 * label, the argument instructions, the predicate label, a comment holding the clause, setB0, a
 * variable declaration, argument set-up code and the compiled clause, as a difference list from
 * the third argument to the fourth. The code list is laid out with unbound slots that later goals
 * in the continuation chain fill in.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_compile_pred_4_2 extends Operation {
	// compile_pred_4
	public final Operation exec(final Prolog engine) {
		final Term a1 = engine.areg1;
		final Term a2 = engine.areg2;
		final Term a3 = engine.areg3;
		final Term a4 = engine.areg4;
		final Operation cont = engine.cont;
		
		// first argument: [Clause]
		Term clause;
		{
			Term a1x = a1.dereference();
			if (a1x.isList()) {
				clause = ((ListTerm) a1x).car();
				// The tail must unify with [], so a list of two or more clauses fails in this
				// clause.
				if (!PRED_compile_pred_4.s1.unify(((ListTerm) a1x).cdr(), engine.trail)) return engine.fail();
			}
			else if (a1x.isVariable()) {
				clause = new VariableTerm(engine);
				((VariableTerm) a1x).bind(new ListTerm(clause, PRED_compile_pred_4.s1), engine.trail);
			}
			else {
				return engine.fail();
			}
		}
		// Cutting right after the head match means a later failure never falls back to another
		// clause.
		engine.neckCut();
		
		VariableTerm modifier = new VariableTerm(engine);
		VariableTerm code = new VariableTerm(engine);
		StructureTerm mainHead = new StructureTerm(PRED_compile_pred_4.s3, new Term[] { a2, modifier });
		StructureTerm mainLabel = new StructureTerm(PRED_compile_pred_4.s2, new Term[] { mainHead, PRED_compile_pred_4.s1 });
		VariableTerm code1 = new VariableTerm(engine);
		ListTerm list1 = new ListTerm(mainLabel, code1);
		VariableTerm argInstrs = new VariableTerm(engine);
		VariableTerm code2 = new VariableTerm(engine);
		ListTerm list2 = new ListTerm(argInstrs, code2);
		StructureTerm predLabel = new StructureTerm(PRED_compile_pred_4.s2, new Term[] { a2, PRED_compile_pred_4.s1 });
		VariableTerm code3 = new VariableTerm(engine);
		ListTerm list3 = new ListTerm(predLabel, code3);
		StructureTerm comment = new StructureTerm(PRED_compile_pred_4.s4, new Term[] { clause });
		VariableTerm code4 = new VariableTerm(engine);
		ListTerm list4 = new ListTerm(comment, code4);
		VariableTerm code5 = new VariableTerm(engine);
		ListTerm list5 = new ListTerm(PRED_compile_pred_4.s5, code5);
		VariableTerm varDecl = new VariableTerm(engine);
		VariableTerm code6 = new VariableTerm(engine);
		ListTerm list6 = new ListTerm(varDecl, code6);
		VariableTerm arity = new VariableTerm(engine);
		Term[] functorArgs = { new VariableTerm(engine), arity };
		StructureTerm functor = new StructureTerm(PRED_compile_pred_4.s6, functorArgs);
		VariableTerm argCode = new VariableTerm(engine);
		VariableTerm argRest = new VariableTerm(engine);
		VariableTerm info = new VariableTerm(engine);
		VariableTerm clauseCode = new VariableTerm(engine);
		VariableTerm vars0 = new VariableTerm(engine);
		VariableTerm vars1 = new VariableTerm(engine);
		VariableTerm clauseRest = new VariableTerm(engine);
		VariableTerm lastVar = new VariableTerm(engine);
		ListTerm vars0Tail2 = new ListTerm(lastVar, PRED_compile_pred_4.s1);
		ListTerm vars0Tail1 = new ListTerm(new VariableTerm(engine), vars0Tail2);
		// Vars0 must hold exactly three elements, since its pattern ends in []; the third,
		// LastVar, is passed with ArgInstrs to pl2am_rev_2.
		ListTerm vars0Pattern = new ListTerm(new VariableTerm(engine), vars0Tail1);
		VariableTerm tail = new VariableTerm(engine);
		VariableTerm reg1 = new VariableTerm(engine);
		VariableTerm reg2 = new VariableTerm(engine);
		ListTerm vars1Tail2 = new ListTerm(reg2, new VariableTerm(engine));
		ListTerm vars1Tail1 = new ListTerm(new VariableTerm(engine), vars1Tail2);
		// Vars1 needs at least three elements; its first and third become the two registers given
		// to generate_var_decl_4.
		ListTerm vars1Pattern = new ListTerm(reg1, vars1Tail1);
		ListTerm regsTail = new ListTerm(reg2, PRED_compile_pred_4.s1);
		ListTerm regs = new ListTerm(reg1, regsTail);
		
		// Goals are built from the last to the first, so execution starts at check_modifier_2 and
		// ends by unifying the fourth argument with Tail before cont.
		PRED_$unify_2 unifyTail = new PRED_$unify_2(a4, tail, cont);
		PRED_generate_var_decl_4 genVarDecl = new PRED_generate_var_decl_4(PRED_compile_pred_4.s15, regs,
			varDecl, PRED_compile_pred_4.s1, unifyTail);
		PRED_$unify_2 unifyVars1 = new PRED_$unify_2(vars1, vars1Pattern, genVarDecl);
		PRED_$unify_2 unifyClauseRest = new PRED_$unify_2(tail, clauseRest, unifyVars1);
		// ArgInstrs already sits second in the code list, so binding it this late still puts the
		// argument instructions right after the main label.
		PRED_pl2am_rev_2 rev = new PRED_pl2am_rev_2(lastVar, argInstrs, unifyClauseRest);
		PRED_$unify_2 unifyVars0 = new PRED_$unify_2(vars0, vars0Pattern, rev);
		PRED_compile_clause_6 compileClause = new PRED_compile_clause_6(clause, info, vars0, vars1, clauseCode,
			clauseRest, unifyVars0);
		PRED_$unify_2 unifyClauseCode = new PRED_$unify_2(clauseCode, argRest, compileClause);
		// compile_clause_6 gets the fixed info term [1,[],[]] from s13.
		PRED_$unify_2 unifyInfo = new PRED_$unify_2(info, PRED_compile_pred_4.s13, unifyClauseCode);
		// With A2 = foo/2, the call is set_arguments_7(1, 2, arg, a, set, ArgCode, ArgRest);
		// ArgCode equals Code6, so its output follows VarDecl, and ArgRest then starts the clause
		// code.
		PRED_set_arguments_7 setArguments = new PRED_set_arguments_7(PRED_compile_pred_4.si7, arity,
			PRED_compile_pred_4.s8, PRED_compile_pred_4.s9, PRED_compile_pred_4.s10, argCode, argRest, unifyInfo);
		PRED_$unify_2 unifyArgCode = new PRED_$unify_2(argCode, code6, setArguments);
		PRED_$unify_2 unifyFunctor = new PRED_$unify_2(a2, functor, unifyArgCode);
		PRED_$unify_2 unifyCode5 = new PRED_$unify_2(code5, list6, unifyFunctor);
		PRED_$unify_2 unifyCode4 = new PRED_$unify_2(code4, list5, unifyCode5);
		PRED_$unify_2 unifyCode3 = new PRED_$unify_2(code3, list4, unifyCode4);
		PRED_$unify_2 unifyCode2 = new PRED_$unify_2(code2, list3, unifyCode3);
		PRED_$unify_2 unifyCode1 = new PRED_$unify_2(code1, list2, unifyCode2);
		PRED_$unify_2 unifyCode = new PRED_$unify_2(code, list1, unifyCode1);
		// A3 is made equal to the code list, so the third argument receives all the emitted code.
		PRED_$unify_2 unifyA3 = new PRED_$unify_2(code, a3, unifyCode);
		return new PRED_check_modifier_2(a2, modifier, unifyA3);
	}
}
