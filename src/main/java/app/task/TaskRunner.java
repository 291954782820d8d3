/*
 * Runner contract whose execute returns the T produced by a Task's call.
 */
package app.task;

/**执行任务并返回其结果的接口*/
public interface TaskRunner {
  /**执行任务*/
  <T> T execute(Task<T> task);

  interface Task<T> {
    /**执行此任务，并返回T类型对象*/
    T call();
  }
}
