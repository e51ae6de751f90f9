package com.brinodex.dispetcherdriver.TruckMaps.TruckMapsUtils;

import java.util.Arrays;
import java.util.NoSuchElementException;

/**
 * Array FIFO that never shifts. first and next only grow until clear(), so get(i) takes an
 * absolute index in [first, next).
 */
@SuppressWarnings("unused")
class QueueArray<T> {

    private T[] arr;
    public int first;
    public int next;

    @SuppressWarnings("unchecked")
    public QueueArray(){
        arr = (T[]) new Object[200];
    }

    /**
     * Изменения размера буфера
     * @param capacity новый размер
     */
    @SuppressWarnings("unchecked")
    private void resize(int capacity) {
        // Elements keep their indices, so already dequeued slots stay empty. 200 grows to 400,
        // then 800.
        T[] newArr = (T[]) new Object[capacity];
        for (int i = first; i < next; i++) {
            newArr[i] = arr[i];
        }
        arr = newArr;
    }
    /***
     * Добавление в очередь
     * @param ele элемент, который нужно добавить
     */
    public QueueArray<T> enqueue(T ele) {
        // Grows when next reaches the end, even if front slots are free.
        if (arr.length == next) {
            resize(2 * arr.length);
        }
        arr[next++] = ele;
        return this;
    }

    /***
     * Удаление первого элемента
     * @return Возвращает первый элемент очереди
     */
    public T dequeue() {
        if (first == next) {
            throw new NoSuchElementException();
        }
        T ele = arr[first];
        // Cleared so the queue does not keep a reference to the element.
        arr[first] = null;
        first++;
        return ele;
    }


    /**
     * получение первого элемента очереди
     * @return вернет первый элемент
     */
    public T front(){
        // Returns null when empty and first has not reached the array end.
        return arr[first];
    }


    /**
     * получение конечного элемента очереди
     * @return вернет последний элемент
     */
    public T back(){
        return arr[next-1];
    }


    /**
     * Counts everything enqueued since clear(), not what remains; ids are built from it.
     */
    public int size() {
        return next;
    }

    public T get(int i){
      return arr[i];
    }

    @SuppressWarnings("unchecked")
    public void clear(){
        // Back to a fresh 200-slot array with both indices at 0.
        arr = (T[]) new Object[200];
        first = 0;
        next = 0;
    }
    public boolean empty(){
        return next == first;
    }

    @Override
    public String toString() {
        return Arrays.toString(this.arr);
    }
}
